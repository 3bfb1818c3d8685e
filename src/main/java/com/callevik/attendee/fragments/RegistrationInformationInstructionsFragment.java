/*
 * Shows the instruction text passed under INSTRUCTIONS_TEXT in one text view, run through
 * Html.fromHtml so that markup in the text is formatted rather than shown literally.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.shared.fragments.CommonFragment;

/**
 * This is a barebones page that simply displays instructions accompanying an attendee registration.
 */
public class RegistrationInformationInstructionsFragment extends CommonFragment {

    public static final String INSTRUCTIONS_TEXT = "INSTRUCTIONS_TEXT";

    @Override
    public View onCreateCommonView(final LayoutInflater inflater, @Nullable final ViewGroup container) {
        setActionBarTitle(null);

        final View view = inflater.inflate(R.layout.form_instructions_subscreen_fragment, container, false);
        // Callers must put the text under INSTRUCTIONS_TEXT when creating the fragment. The
        // arguments are read directly, with no fallback value.
        final String instructionsText = getArguments().getString(INSTRUCTIONS_TEXT);

        ((TextView) view.findViewById(R.id.instructions_text_view)).setText(Html.fromHtml(instructionsText));

        return view;
    }
}

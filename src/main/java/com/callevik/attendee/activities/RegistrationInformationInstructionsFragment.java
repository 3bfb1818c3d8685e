/*
 * Shows registration instructions on their own screen with the action bar title cleared. The text
 * comes from the arguments under INSTRUCTIONS_TEXT and is rendered as HTML into the instructions
 * text view.
 */
package com.callevik.attendee.activities;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevik.attendee.R;

public class RegistrationInformationInstructionsFragment extends CommonFragment {

    public static final String INSTRUCTIONS_TEXT = "INSTRUCTIONS_TEXT";

    @Override
    public View onCreateCommonView(final LayoutInflater inflater,
                                   @Nullable final ViewGroup container) {
        setActionBarTitle(null);
        final View view =
                inflater.inflate(R.layout.form_instructions_subscreen_fragment, container, false);
        final String instructions = getArguments().getString(INSTRUCTIONS_TEXT);
        ((TextView) view.findViewById(R.id.instructions_text_view)).setText(Html.fromHtml(
                instructions));
        return view;
    }

}

/*
 * Confirmation screen shown after an email is sent, with its message chosen by the TYPE argument.
 * "reset" and "activate", matched case-insensitively, swap in their own text and hide the bottom
 * note; any other value keeps the layout's defaults. The done item goes back. On resume, once a
 * profile exists, the screen closes unless the type is "claim_gift".
 */
package com.callevik.attendee.activities;

import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.networktasks.ProfileNetworkTask;

public class EmailSentConfirmationFragment  extends CommonFragment {

    /**
     * Argument key holding the confirmation type.
     */
    public static final String TYPE = "type";
    @Nullable private String mType;

    /**
     * Read from the "bundle_source" argument.
     */
    @Nullable private String mAuthRequestSource;


    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.email_sent_confirmation_fragment, container, false);

        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        TextView confirmationText = (TextView) view.findViewById(R.id.textview_email_sent_confirmation_text);
        View bottomNoteText = view.findViewById(R.id.textview_email_sent_confirmation_note);

        setSupportActionBar(toolbar, true);

        //Hide the navigation icon:
        toolbar.setNavigationIcon(null);

        //Use the type to change what text to display:
        mType = getArguments().getString(TYPE);

        if(mType != null && mType.equalsIgnoreCase("reset")) {
            confirmationText.setText(R.string.email_sent_confirmation_content_reset_password);
            //Hide the bottom note in this case:
            bottomNoteText.setVisibility(View.INVISIBLE);
        } else if(mType != null && mType.equalsIgnoreCase("activate")) {
            confirmationText.setText(R.string.email_sent_confirmation_content_activate);
            //Hide the bottom note in this case:
            bottomNoteText.setVisibility(View.INVISIBLE);
        }

        //The name of the fragment that initiated the auth request
        mAuthRequestSource = getArguments().getString("bundle_source");

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (mType != null && mType.equalsIgnoreCase("activate")) {
            logGAScreen("VerifySoftAcct");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.done_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Defaults to handled; only unknown items take the base class result.
        boolean result = true;
        switch(item.getItemId()) {
            case R.id.menu_item_done: {
                goBack();
                break;
            }
            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();

        //Once the user is signed in, leave this screen unless claiming a gift
        if(ProfileNetworkTask.currentProfile(getActivity()) != null) {

            if("Ticket Selection".equals(mAuthRequestSource)) {
            }

            // An exact, case-sensitive match, unlike the checks on "reset" and "activate"; a
            // signed-in user with any other type is sent back.
            if(!"claim_gift".equals(mType)) {
                goBack();
            }
        }
    }
}

/*
 * Shows one Facebook switch on the social settings screen. Tapping the switch connects to Facebook
 * if the user is logged out and disconnects if logged in; the choice depends on the current login
 * state, not on the switch value passed in. display sets the switch and the saved email subtitle
 * from that login state. It runs on resume and again when a Profile event arrives after the
 * profile refresh requested on resume.
 */
package com.callevik.attendee.activities;

import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callevik.attendee.R;
import com.callevik.attendee.utils.FacebookUtils;
import com.callevik.attendee.utils.SettingsUtils;
import com.facebook.Profile;

public class SettingsSocialFragment extends CommonFragment {

    public final static transient String TAG = SettingsSocialFragment.class.getSimpleName();

    SettingsUtils.SettingsRow mFacebook;

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.settings_empty_fragment, container, false);

        setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar), false);
        setActionBarTitle(R.string.settings_social_category_name);

        LinearLayout list = (LinearLayout) view.findViewById(R.id.settings_list);

        mFacebook = SettingsUtils.addSettingsRow(list, R.drawable.ic_settings_social_facebook_icon, R.string.settings_social_facebook_name, R.string.settings_social_facebook_name, SettingsUtils.SwitchType.SWITCH, false, (row, isChecked) -> {

            // The current login state decides the action, so the isChecked value passed in has no
            // effect.
            if (FacebookUtils.isLoggedInToFacebook()) {
                FacebookUtils.disconnectFromFacebook(getActivity());
            } else {
                FacebookUtils.connectToFacebook(getActivity());
            }

        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        display();
        // Asks the Facebook SDK to refresh the profile for the current access token, after display
        // has already run with the state known at that moment.
        Profile.fetchProfileForCurrentAccessToken();
    }

    @Override
    public void onEventMainThread(com.callevik.attendee.database.Profile profile) {
        // Redraws the row when an app Profile event is delivered, so the subtitle can show the
        // email once it is known.
        display();
    }

    private void display() {
        mFacebook.setChecked(FacebookUtils.isLoggedInToFacebook());
        mFacebook.setEnabled(true);

        if (FacebookUtils.isLoggedInToFacebook()) {
            // The subtitle shows the saved Facebook email while logged in and is empty otherwise.
            mFacebook.setSubtitle(FacebookUtils.getSavedFacebookUserEmail(getActivity()));
        } else {
            mFacebook.setSubtitle("");
        }


    }

}

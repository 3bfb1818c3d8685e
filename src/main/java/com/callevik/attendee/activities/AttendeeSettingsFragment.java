/*
 * Builds the settings screen: it inflates the layout, binds views, shows attendee-only rows and
 * the user's email only when a stored profile exists, and hides the personalize row once the user
 * is logged in. Each tap handler opens another screen through ScreenBuilder, prompts for logout,
 * or launches an external view intent, and several of them log analytics events. Screen views are
 * logged from onStart, while the settings event is logged from onFirstOpen.
 */
package com.callevik.attendee.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.ButterUtils;
import com.callevik.attendee.utils.LocalizedHostProvider;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.SettingsUtils;
import com.callevik.utilities.AuthUtils;

import java.util.List;

public class AttendeeSettingsFragment extends CommonFragment {
    private static final String TAG = AttendeeSettingsFragment.class.getSimpleName();
    /**
     * These fields are filled by ButterKnife.inject in onCreateCommonView and stay null before
     * that call.
     */
    @InjectView(R.id.settings_account_view_group_title) View mAccountViewGroupTitle;
    @InjectView(R.id.settings_account_view_group) View mAccountViewGroup;
    @InjectView(R.id.settings_organizer_about_view_group) ViewGroup mOrganizerAboutViewGroup;
    @InjectView(R.id.settings_email) TextView mEmail;
    @InjectView(R.id.settings_personalize) TextView mPersonalize;
    /**
     * The email row is also held in mEmail; all four rows are shown or hidden together depending
     * on whether a profile exists.
     */
    @InjectViews({ R.id.settings_email, R.id.settings_profile_header, R.id.settings_social, R.id.settings_push }) List<View> mAttendeeViews;

    @Override
    public void onCreate(Bundle storedInstanceState) {
        super.onCreate(storedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Log this for Google Analytics
        logGAScreen("Settings");
    }

    /**
     * Injection has to come before every field access below, since the fields stay null until it
     * runs.
     */
    @Override
    public View onCreateCommonView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // Inflate the settings layout
        View view = layoutInflater.inflate(R.layout.settings_fragment, viewGroup, false);
        ButterKnife.inject(this, view);
        setToolbar((Toolbar) view.findViewById(R.id.toolbar), false);
        setActionBarTitle(R.string.settings_activity_actionbar_title);

        // Get the user's profile.
        Profile profile = ProfileNetworkTask.currentProfile(getActivity());

        // Show the attendee views only if there is a profile.
        ButterKnife.apply(mAttendeeViews, ButterUtils.VISIBILITY, profile != null);
        // With a null profile the four attendee rows are hidden and the email text is left unset;
        // with a profile they are visible and the email row shows the profile's address.
        if (profile != null) {
            // Show the user's email address.
            mEmail.setText(profile.getEmail());
        }
        // Both account views are made visible unconditionally, whatever the profile or login
        // state.
        mAccountViewGroupTitle.setVisibility(View.VISIBLE);
        mAccountViewGroup.setVisibility(View.VISIBLE);

        // Only a logged-in user loses the personalize row; otherwise its visibility stays as the
        // layout declares it.
        if (AuthUtils.isLoggedIn(getActivity())) {
            mPersonalize.setVisibility(View.GONE);
        }

        // The version section is added inside the settings_wrapper container found in this layout.
        SettingsUtils.addVersionSection((ViewGroup) view.findViewById(R.id.settings_wrapper), null);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFirstOpen() {
        super.onFirstOpen();

        // Logged once on first open, separately from the screen view that onStart logs on every
        // start.
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.PROFILE, Analytics.GAAction.SETTINGS, null, null);
    }

    @OnClick(R.id.settings_profile) void onProfile() {
    }

    @OnClick(R.id.settings_wallet) void onWallet() {
    }

    /**
     * Each ScreenBuilder handler forwards getReferrer() along with the target screen and opens it
     * from the hosting activity.
     */
    @OnClick(R.id.settings_social) void onSocial() {
        new ScreenBuilder(Screen.SETTINGS_SOCIAL, getReferrer()).open(getActivity());
    }

    @OnClick(R.id.settings_personalize) void onPersonalize() {
        new ScreenBuilder(Screen.DISCOVERY_PERSONALIZE, getReferrer()).open(getActivity());
    }

    @OnClick(R.id.settings_push) void onPush() {
        new ScreenBuilder(Screen.SETTINGS_PUSH, getReferrer()).open(getActivity());
    }

    /**
     * Tapping the email row, which shows the account address, starts the logout prompt with
     * settings as the analytics category.
     */
    @OnClick(R.id.settings_email) void onEmail() {
        // Prompt the user to log out
        ActivityUtils.promptForLogout(getActivity(), Analytics.GACategory.SETTINGS);
    }

    @OnClick(R.id.settings_rate) void onRate() {
        // Open Google Play to leave a rating
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.callevik.attendee"));
        // If no installed app handles the market link, the exception is swallowed and the rating
        // event below is still logged.
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
        }

        // Log this for Google Analytics
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.SETTINGS, Analytics.GAAction.RATE_APP, "Tap", null);
    }

    @OnClick(R.id.settings_legal) void onLegal() {
        // Open the legal screen
        new ScreenBuilder(Screen.SETTINGS_LEGAL, getReferrer()).open(getActivity());
    }

    @OnClick(R.id.settings_help) void onHelp() {
        // Open the help docs in a browser.
        String helpUrl = LocalizedHostProvider.getHelpDocUrl();
        // The help URL comes from LocalizedHostProvider and is opened by whatever app handles
        // ACTION_VIEW for it.
        Intent helpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl));
        startActivity(helpIntent);

        // Log the help screen for Google Analytics
        logGAScreen("Help");

        // Help logs both a screen view and a tap event, unlike rate, which logs only the event.
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.SETTINGS, Analytics.GAAction.HELP, "Tap", null);
    }

    @OnClick(R.id.settings_acknowledgements) void onAcknowledgements() {
        // Open the activity to display acknowledgements
        new ScreenBuilder(Screen.SETTINGS_ACKNOWLEGDEMENTS, getReferrer()).open(getActivity());
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.SETTINGS, Analytics.GAAction.ACKNOWLEDGEMENT, "Tap", null);
    }
}

/*
 * Builds a push notification settings screen with three switch rows. The event reminder switch is
 * stored in the default SharedPreferences. The announcement and social switches are delegated to
 * ParseManager and logged to analytics as enable or disable actions. Every toggle ends by calling
 * display, which reads all three values back from where they are stored, so each switch shows the
 * saved setting rather than only the tap. display also runs on resume to pick up changes made
 * elsewhere.
 */
package com.callevik.attendee.activities;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callevik.attendee.R;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.ParseManager;
import com.callevik.attendee.utils.SettingsUtils;
import com.callevik.utilities.AuthUtils;

public class SettingsPushFragment extends CommonFragment{
    public final static transient String TAG = SettingsPushFragment.class.getName();

    SettingsUtils.SettingsRow mEventReminder;
    SettingsUtils.SettingsRow mAnnouncement;
    SettingsUtils.SettingsRow mSocial;

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container){
        View view = inflater.inflate(R.layout.settings_empty_fragment, container, false);
        setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar), false);
        setActionBarTitle(R.string.settings_push);

        LinearLayout list = (LinearLayout) view.findViewById(R.id.settings_list);

        mEventReminder = SettingsUtils.addSettingsRow(list, 0, R.string.settings_alert_setting_title_new, R.string.settings_alert_setting_message, SettingsUtils.SwitchType.SWITCH,false, (row, isChecked) -> {

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            // The key must match the one display reads. When the key has never been written,
            // display treats reminders as enabled.
            editor.putBoolean("preference_enable_event_reminder", isChecked);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so the display call that follows already reads the new value.
            editor.apply();
            display();

        });

        mAnnouncement = SettingsUtils.addSettingsRow(list, 0, R.string.settings_alert_setting_titile_annoucement, R.string.settings_alert_setting_message_annoucement, SettingsUtils.SwitchType.SWITCH,false, (row, isChecked) -> {

            ParseManager.getInstance().setGeneralNotifications(isChecked);
            // The analytics action follows the new switch value: ENABLE_GENERAL_PUSH when turned
            // on and DISABLE_GENERAL_PUSH when turned off.
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.PROFILE, isChecked ? Analytics.GAAction.ENABLE_GENERAL_PUSH :  Analytics.GAAction.DISABLE_GENERAL_PUSH);
            display();

        });

        mSocial = SettingsUtils.addSettingsRow(list, 0, R.string.settings_alert_setting_title_social, R.string.settings_alert_setting_message_social, SettingsUtils.SwitchType.SWITCH,false, (row, isChecked) -> {

            ParseManager.getInstance().setSocialNotifications(isChecked);
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.PROFILE, isChecked ? Analytics.GAAction.ENABLE_SOCIAL_PUSH :  Analytics.GAAction.DISABLE_SOCIAL_PUSH);
            display();

        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        display();
    }

    /**
     * Resyncs all three switches from their stored sources and sets which rows are visible.
     */
    void display(){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        if (AuthUtils.getSavedAuthToken(getActivity()) == null) {
            mEventReminder.getView().setVisibility(View.GONE);
        } else {
            mEventReminder.getView().setVisibility(View.VISIBLE);
        }
        
        // Defaults to true, so a user who has never touched the switch sees reminders as on.
        mEventReminder.setChecked(pref.getBoolean("preference_enable_event_reminder", true));
        mAnnouncement.setChecked(ParseManager.getInstance().generalNotifications());
        mSocial.setChecked(ParseManager.getInstance().socialNotifications());
        mEventReminder.getView().setVisibility(View.VISIBLE);
        mSocial.getView().setVisibility(View.VISIBLE);

    }

}

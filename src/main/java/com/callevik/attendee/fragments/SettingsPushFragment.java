/*
 * Lets the user toggle push notification settings: one local event-reminder switch kept in the
 * default SharedPreferences, plus one switch per flag returned by the profile API. On the first
 * resume GetPushPreferencesTask loads the PushPreference, stores it as the fragment's API object
 * and calls display, which rebuilds every row. Toggling a server flag changes that shared object
 * and saves it right away with SetPushPreferencesTask, and leaving by back or up saves it again.
 * Both tasks show a network error with a retry action that starts the same kind of task again.
 */
package com.callevik.attendee.fragments;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callevik.attendee.R;
import com.callevik.shared.api.ProfileApi;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.components.StateLayout;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.objects.PushPreference;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.SettingsUtils;

public class SettingsPushFragment extends CommonFragment<PushPreference> {

    /**
     * Set in onCreateCommonView; display and both tasks check it for null before use.
     */
    @Nullable
    StateLayout mStateLayout;
    @Nullable
    private LinearLayout mFlagsList;

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {

        View view = inflater.inflate(R.layout.settings_empty_fragment, container, false);

        setToolbar((Toolbar) view.findViewById(R.id.toolbar));
        setActionBarTitle(R.string.settings_push);

        mStateLayout = (StateLayout) view.findViewById(R.id.state_layout);
        mFlagsList = (LinearLayout) view.findViewById(R.id.settings_list);

        return view;
    }

    @Override
    public void onResume() {

        super.onResume();

        // Loads from the server only once. Later resumes rebuild the rows from the object held in
        // memory, keeping toggles made earlier.
        if (getApiObject() == null) {
            new GetPushPreferencesTask(this).start();
        }
        else {
            display();
        }
    }

    @Override
    public void onBackPressed() {

        // Starts a save even if loading never finished; in that case the task gets null and sends
        // nothing.
        new SetPushPreferencesTask(this, getApiObject()).start();

        super.onBackPressed();
    }

    @Override
    protected void onUpPressed() {

        new SetPushPreferencesTask(this, getApiObject()).start();

        super.onUpPressed();
    }

    void display() {

        // Rows are built only once the preferences have loaded and both views exist.
        if (getApiObject() != null && !(mStateLayout == null | mFlagsList == null)) {

            // display runs on every resume, so the old rows are cleared first; without this they
            // would be added again.
            mFlagsList.removeAllViews();

            // Local presets
            SettingsUtils.addSettingsRow(
                mFlagsList,
                0,
                R.string.settings_alert_setting_title_new,
                R.string.settings_alert_setting_message,
                SettingsUtils.SwitchType.SWITCH,
                PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("preference_enable_event_reminder", true),
                (row, newState) -> {

                    // The reminder switch is stored only on the device and is never sent to the
                    // server. Its default of true keeps reminders on until the user turns them
                    // off.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                    editor.putBoolean("preference_enable_event_reminder", newState);
                    editor.apply();
                }
            );

            // Set up rows dynamically
            for (PushPreference.PushPreferenceFlag flag : getApiObject().getPreferences()) {

                SettingsUtils.addSettingsRow(
                    mFlagsList,
                    0,
                    flag.getTitle(),
                    flag.getSubtitle(),
                    SettingsUtils.SwitchType.SWITCH,
                    flag.isEnabled(),
                    (row, state) -> {

                        // This changes the shared API object, so later saves from back or up
                        // include the new state.
                        getApiObject().setFlag(flag.getId(), state);

                        Analytics.logGAEvent(
                            getActivity(),
                            Analytics.GACategory.PROFILE,
                            (state ? Analytics.GAAction.ENABLE_PUSH : Analytics.GAAction.DISABLE_PUSH),
                            flag.getId()
                        );

                        // Each toggle starts its own save task, and each task sends the whole
                        // preference object.
                        new SetPushPreferencesTask(this, getApiObject()).start();
                    }
                );
            }

            mStateLayout.showContentState();
        }
    }

    static class SetPushPreferencesTask extends ApiTask<SettingsPushFragment, Void> {

        @Nullable
        PushPreference mPushPreference;

        public SetPushPreferencesTask(@NonNull SettingsPushFragment fragment, @Nullable PushPreference pushPreference) {

            super(fragment);

            mPushPreference = pushPreference;
        }

        @Override
        protected Void onBackgroundThread() throws ConnectionException {

            // Null when the user leaves before loading finished. No request is made then, but
            // onMainThread still runs.
            if (mPushPreference != null) {

                ProfileApi profile = new ProfileApi(getContext());
                profile.setPushPreferences(mPushPreference);
            }

            return null;
        }

        @Override
        protected void onMainThread(@NonNull SettingsPushFragment fragment, Void result) {

            // The content state is shown only if preferences were loaded, so an error screen from
            // a failed load stays in place.
            if (fragment.mStateLayout != null && fragment.getApiObject() != null) {
                fragment.mStateLayout.showContentState();
            }
        }

        @Override
        protected void onMainThreadError(@NonNull SettingsPushFragment fragment, @NonNull ConnectionException exception) {

            if (fragment.mStateLayout != null) {
                // The retry action resends the same preference object held by this task.
                fragment.mStateLayout.showNetworkError(exception, v -> new SetPushPreferencesTask(fragment, mPushPreference).start());
            }
        }
    }

    static class GetPushPreferencesTask extends ApiTask<SettingsPushFragment, PushPreference> {

        public GetPushPreferencesTask(@NonNull SettingsPushFragment fragment) {

            super(fragment);

            // The loading state is set in the constructor, so it also appears for each retry
            // started from the error screen.
            if (fragment.mStateLayout != null) {
                fragment.mStateLayout.showLoadingState();
            }
        }

        @Override
        protected PushPreference onBackgroundThread() throws ConnectionException {

            ProfileApi profile = new ProfileApi(getContext());
            return profile.getPushPreferences();
        }

        @Override
        protected void onMainThread(@NonNull SettingsPushFragment fragment, PushPreference result) {

            // The object is stored before display runs because display reads it through
            // getApiObject.
            fragment.setApiObject(result);

            fragment.display();
        }

        @Override
        protected void onMainThreadError(@NonNull SettingsPushFragment fragment, @NonNull ConnectionException exception) {

            if (fragment.mStateLayout != null) {
                fragment.mStateLayout.showNetworkError(exception, v -> new GetPushPreferencesTask(fragment).start());
            }
        }
    }
}

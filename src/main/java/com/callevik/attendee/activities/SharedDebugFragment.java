/*
 * Debug settings screen built from an XML resource plus preferences created at runtime: a server
 * picker, one checkbox per enabled tweak, one variant picker per experiment, and action rows that
 * refresh the profile or force a crash. Runtime preferences are created with a context themed by
 * the preferenceTheme attribute so they look like the inflated ones. Subclasses decide which
 * tweaks appear and add their own entries in appSetup, after the shared ones exist, using the
 * addScreen and setClickListener helpers. The preference framework persists each value under its
 * preference's key.
 */
package com.callevik.attendee.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceCategory;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;
import android.support.v7.view.ContextThemeWrapper;
import android.util.TypedValue;
import android.widget.Toast;

import com.callevik.attendee.database.JanusEnrollment;
import com.callevik.attendee.database.JanusHelper;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.attendee.networktasks.ServerDataNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.ngapi.R;
import com.callevik.shared.utils.Tweak;
import com.callevik.utilities.AuthUtils;
import com.callevik.utilities.HttpClientFactory;

import java.util.Arrays;

public abstract class SharedDebugFragment extends PreferenceFragmentCompat {
    public static final transient String TAG = SharedDebugFragment.class.getSimpleName();

    /**
     * Called once per Tweak value; only tweaks for which it returns true get a checkbox.
     */
    protected abstract boolean showTweak(Tweak setting);

    /**
     * Called last in onCreatePreferences, when the XML and shared preferences already exist, so
     * lookups by key succeed.
     */
    protected abstract void appSetup();

    @Override public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.debug_preferences);

        // Use a hokey way to mimic the preferenceTheme behavior.
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's preferenceTheme resource id; wrapping the activity with it gives
        // programmatic preferences the same styling as ones inflated from XML.
        getActivity().getTheme().resolveAttribute(R.attr.preferenceTheme, typedValue, true);
        Context prefsContext = new ContextThemeWrapper(getActivity(), typedValue.resourceId);

        PreferenceCategory tweaks = (PreferenceCategory) findPreference("tweaks");

        final ListPreference api = new ListPreference(prefsContext);
        api.setKey("debug_ngapi_server");
        api.setTitle("API Server");
        // ListPreference substitutes the selected entry's title for %s, so the summary shows the
        // current choice.
        api.setSummary("Currently \"%s\"");
        api.setEntries(R.array.debug_server_entries_titles);
        api.setEntryValues(R.array.debug_server_entry_values);
        api.setDefaultValue("www.evbqa.com");
        // Returning true lets the framework store the new server value; the 1000 ms delay makes
        // the server-data fetch and the scheduled restart run after this callback has returned,
        // using the new choice.
        api.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Refetch server data and restart after a short delay.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        ServerDataNetworkTask.fetchServerData(getActivity(), true);
                        ActivityUtils.scheduleRestart(getActivity());
                    }
                }, 1000);
                return true;
            }
        });
        tweaks.addPreference(api);

        for (Tweak setting : Tweak.values()) {
            CheckBoxPreference checkBoxPreference = new CheckBoxPreference(prefsContext);

            if (showTweak(setting)) {
                checkBoxPreference.setKey(setting.getKey());
                checkBoxPreference.setTitle(setting.getTitle());
                checkBoxPreference.setSummary(setting.getSummary());
                // The tweak supplies its own default, which applies only while no value is stored
                // under its key.
                checkBoxPreference.setDefaultValue(setting.getDefault(getActivity()));
                checkBoxPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    // Runs after the checkbox has flipped its stored value, so the rebuilt menu
                    // and the fresh HTTP client see the new setting; returning false lets normal
                    // click handling continue.
                    @Override public boolean onPreferenceClick(Preference preference) {
                        // Rebuild the navigation menu and reset the HTTP client when a tweak is toggled.
                        if (getActivity() instanceof NavigationDrawerActivity) {
                            ((NavigationDrawerActivity) getActivity()).rebuildMenu(null);
                        }
                        HttpClientFactory.resetOkHttpClient();

                        return false;
                    }
                });
                tweaks.addPreference(checkBoxPreference);
            }
        }

        // List of experiment variant ListPreferences (the janus section)
        PreferenceCategory experiments = (PreferenceCategory) findPreference("janus");
        for(JanusEnrollment.Experiment exp : JanusEnrollment.Experiment.values()) {
            // UNKNOWN gets no picker; every other experiment gets a list keyed by its enum name.
            if(exp != JanusEnrollment.Experiment.UNKNOWN) {
                final ListPreference list = new ListPreference(prefsContext);
                list.setKey(exp.toString());
                // Hypothetical trace: EXP_EB_SAMPLE_ANDROID_TEST becomes "exp eb sample android
                // test", then "EB-sample android test", then "EB-sample / test".
                String title = exp.toString().toLowerCase().replace("_", " ")
                        .replace("exp eb ", "EB-")
                        .replace(" android ", " / ");
                list.setTitle(title);
                list.setSummary("Currently \"%s\"");
                // The variant the helper resolves now is shown inside the Default label, so the
                // current assignment is visible next to the overrides.
                JanusEnrollment.Variant jv = JanusHelper.variantFor(getActivity(), exp, false);
                // Both arrays are cut to variants + 1 so entries and values stay paired; for an
                // experiment with 3 variants the choices are Default, A, B, C with values "", A,
                // B, C.
                list.setEntries(Arrays.copyOf(new String[]{
                        "Default ("+ ActivityUtils.capitalize(jv.toString()) +")",
                        "A","B","C","D","E","F","G","H"}, exp.variants + 1));
                list.setEntryValues(Arrays.copyOf(new String[]{
                        "","A","B","C","D","E","F","G","H"}, exp.variants + 1));
                // An empty string is the Default entry's value, so an unset preference shows
                // Default.
                list.setDefaultValue("");
                experiments.addPreference(list);
            }
        }

        addScreen("system", "Fetch profile",
                "Force a refresh of the user's profile from the server.",
                new Preference.OnPreferenceClickListener() {
                    @Override public boolean onPreferenceClick(Preference preference) {
                        // Profile sync needs a signed-in user; otherwise only a toast is shown.
                        if (!AuthUtils.isLoggedIn(getActivity())) {
                            Toast.makeText(getActivity(), "Needs to be logged in.",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            ProfileNetworkTask.syncProfile(getActivity());
                            Toast.makeText(getActivity(), "Refreshing profile...",
                                    Toast.LENGTH_SHORT).show();
                        }
                        return false;
                    }
                });

        addScreen("system", "Force crash", "Force a crash (for testing Fabric)",
                new Preference.OnPreferenceClickListener() {
                    @Override public boolean onPreferenceClick(Preference preference) {
                        // Dereferencing this null local throws a NullPointerException on purpose,
                        // so the crash reporter receives a test crash.
                        NewEventDetails eventDetails = null;
                        eventDetails.getEventId().length(); // crash
                        return false;
                    }
                });

        appSetup();
    }

    /**
     * The key must already exist in the preference screen; the listener replaces any listener set
     * before it.
     */
    protected void setClickListener(String key, Preference.OnPreferenceClickListener clickListener) {
        Preference preference = getPreferenceScreen().findPreference(key);
        preference.setOnPreferenceClickListener(clickListener);
    }

    protected void addScreen(String title, String summary, Preference.OnPreferenceClickListener clickListener) {
        // Shortcut that places the new row in the "tweaks" category.
        addScreen("tweaks", title, summary, clickListener);
    }

    /**
     * Adds a clickable row as a nested PreferenceScreen in the category with the given key, themed
     * the same way as in onCreatePreferences; that category must exist, since the result of
     * findPreference is used directly.
     */
    protected void addScreen(String category, String title, String summary, Preference.OnPreferenceClickListener clickListener) {
        PreferenceCategory tweaks = (PreferenceCategory) findPreference(category);

        // Use a hokey way to mimic the preferenceTheme behavior.
        TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.preferenceTheme, typedValue, true);
        Context prefsContext = new ContextThemeWrapper(getActivity(), typedValue.resourceId);

        PreferenceScreen screen = new PreferenceScreen(prefsContext, null);
        screen.setTitle(title);
        screen.setSummary(summary);
        screen.setOnPreferenceClickListener(clickListener);
        tweaks.addPreference(screen);
    }
}

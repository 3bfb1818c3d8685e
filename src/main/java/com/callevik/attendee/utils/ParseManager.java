/*
 * Keeps the Parse push installation in step with the app by storing notification opt-ins, push and
 * Facebook identifiers, language, build number and last location on the current installation. One
 * lazily created instance registers itself on the shared event bus, so onEventMainThread receives
 * Profile updates. init initializes Parse first, because every other method works on the current
 * installation. It then migrates an old preference, syncs the profile, saves, subscribes to a
 * channel and listens for locale changes.
 */
package com.callevik.attendee.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.callevik.attendee.R;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.utilities.ELog;
import com.callevik.utilities.EventBusHelper;
import com.facebook.AccessToken;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.ParsePush;

public class ParseManager {
    private static final String TAG = ParseManager.class.getSimpleName();

    // Constants for Parse util methods
    private static final String LANGUAGE = "language";
    /**
     * Field names on the Parse installation; changing one changes which server-side field is read
     * or written.
     */
    private static final String USER_ID = "ebID";
    private static final String BUILD_NUMBER = "appBuildNumber";
    private static final String FACEBOOK_ID = "fbID";
    private static final String SOCIAL_NOTIFICATIONS = "acceptSocialNotifications";
    private static final String GENERAL_NOTIFICATIONS = "acceptGeneralNotifications";
    private static final String LAST_KNOWN_LOCATION = "lastKnownLocation";

    // singleton
    static ParseManager sInstance;

    /**
     * Synchronized so two threads cannot both see null and build two instances, each registering
     * on the event bus.
     */
    public static synchronized ParseManager getInstance() {
        if (sInstance == null) {
            sInstance = new ParseManager();
        }
        return sInstance;
    }

    private ParseManager() {
        // Registering here is what lets the event bus deliver Profile events to onEventMainThread.
        EventBusHelper.getEventBus().register(this);
    }

    public void init(Context context) {
        try {
            Parse.initialize(context,
                    context.getString(R.string.parse_app_id),
                    context.getString(R.string.parse_client_key));
            // Runs after Parse.initialize because the migration and the profile sync both read and
            // write the current installation.
            migratePushPreference(context);
            onEventMainThread(ProfileNetworkTask.currentProfile(context));
            ParseInstallation.getCurrentInstallation().put(LANGUAGE, context.getResources().getConfiguration().locale.getLanguage());
            ParseInstallation.getCurrentInstallation().put(BUILD_NUMBER, 550);
            // Force the save to happen
            ParseInstallation.getCurrentInstallation().saveInBackground();
            // subscribe to the default channel
            ParsePush.subscribeInBackground("default");
        } catch (Throwable e) {
            // Any failure, errors included, is logged and swallowed so startup continues; the
            // locale receiver below is still registered.
            ELog.e(TAG, "Squashing error in parse init: " + e, e);
        }

        // register for parse updates when locale changes
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Re-sends the device language whenever the locale changes and saves in the
                // background; failures are only logged.
                try {
                    ParseInstallation.getCurrentInstallation().put(
                            LANGUAGE,
                            context.getResources().getConfiguration().locale.getLanguage());
                    ParseInstallation.getCurrentInstallation().saveInBackground();
                } catch (Exception e) {
                    ELog.e(TAG, "Squashing error in parse update: " + e, e);
                }
            }
        }, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    /**
     * Migrate legacy push preference data
     */
    private void migratePushPreference(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Copies the old shared-preference value, default true, into the installation once, then
        // removes the key so later launches skip this step.
        if (prefs.contains("preference_enable_annoucements")) {
            setGeneralNotifications(prefs.getBoolean("preference_enable_annoucements", true));
            prefs.edit().remove("preference_enable_annoucements").apply();
        }

        // If for somereason they don't have the new fields, set them with defaults
        if (!ParseInstallation.getCurrentInstallation().has(GENERAL_NOTIFICATIONS)) {
            // generalNotifications() returns true when the key is absent, so this writes that
            // default explicitly.
            setGeneralNotifications(generalNotifications());
        }

        if (!ParseInstallation.getCurrentInstallation().has(SOCIAL_NOTIFICATIONS)) {
            setSocialNotifications(socialNotifications());
        }
    }

    /**
     * Writes or clears the push and Facebook ids depending on the profile and the Facebook login;
     * it does not save, and init saves right after calling it.
     */
    public void onEventMainThread(Profile profile) {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        if (profile != null && profile.getPushIdentifier() != null) {
            installation.put(USER_ID, profile.getPushIdentifier());
        } else {
            installation.remove(USER_ID);
        }

        if (FacebookUtils.isLoggedInToFacebook()) {
            installation.put(FACEBOOK_ID, AccessToken.getCurrentAccessToken().getUserId());
        } else {
            installation.remove(FACEBOOK_ID);
        }
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return ParseInstallation.getCurrentInstallation().has(key) ?
                ParseInstallation.getCurrentInstallation().getBoolean(key) :
                defaultValue;
    }

    public void setGeneralNotifications(boolean set) {
        ParseInstallation.getCurrentInstallation().put(GENERAL_NOTIFICATIONS, set);
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }

    public void setSocialNotifications(boolean set) {
        ParseInstallation.getCurrentInstallation().put(SOCIAL_NOTIFICATIONS, set);
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }

    public void setLastLocation(String location) {
        // Puts the value only when it differs, with null matching null; nothing is saved here.
        if (!TextUtils.equals(ParseInstallation.getCurrentInstallation().getString(LAST_KNOWN_LOCATION), location)) {
            ParseInstallation.getCurrentInstallation().put(LAST_KNOWN_LOCATION, location);
        }
    }

    public boolean generalNotifications() {
        return getBoolean(GENERAL_NOTIFICATIONS, true);
    }

    public boolean socialNotifications() {
        return getBoolean(SOCIAL_NOTIFICATIONS, true);
    }

}

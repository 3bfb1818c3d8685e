package com.callevik.shared.networktasks;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.callevik.shared.api.ProfileApi;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.database.GsonPersister;
import com.callevik.shared.objects.OrganizerProfile;
import com.callevik.shared.objects.UserProfile;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.CallevikComponent;
import com.callevik.shared.utilities.RefreshUtils;
import com.callevik.shared.utilities.SettingsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class UserProfileNetworkTask extends CallevikNetworkTask {
    private static Gson sGson = GsonPersister.getGsonParser();

    /**
     * Returns the profile of the currently logged in user.  This information is safe to operate
     * against on the UI thread (on disk it's just a JSON string).  If the current user can't be
     * determined, returns null.
     *
     * @return the user's profile
     */
    @Nullable
    public static UserProfile currentProfile(Context context) {
        UserProfile profile = null;
        String authToken = AuthUtils.getSavedAuthToken(context);
        // Without a saved auth token no profile is returned, even if a cached one is still stored.
        if (!TextUtils.isEmpty(authToken)) {
            String profileString = SettingsUtils.getString(context, SettingsUtils.StringKey.USER_PROFILE);
            if (profileString != null) {
                try {
                    // The profile is cached as a JSON string, so reading it needs no network
                    // access.
                    profile = sGson.fromJson(profileString, UserProfile.class);
                } catch (JsonSyntaxException e) {
                    // unreadable cached profile is treated as missing
                }
            }
        }

        return profile;
    }

    /**
     * Returns the default organizer for the currently logged in user.  This information is safe to
     * use on the UI thread.  If the default organizer hasn't been cached yet, this function
     * returns null.
     *
     * @return the current user's default organizer, if it exists.
     */
    @Nullable
    public static OrganizerProfile getDefaultOrganizer(Context context) {
        OrganizerProfile defaultOrganizer = null;
        String defaultOrganizerString = SettingsUtils.getString(context, SettingsUtils.StringKey.DEFAULT_ORGANIZER);
        if (defaultOrganizerString != null) {
            try {
                defaultOrganizer = sGson.fromJson(defaultOrganizerString, OrganizerProfile.class);
            } catch (JsonSyntaxException e) {
                // unreadable cached organizer is treated as missing
            }
        }

        return defaultOrganizer;
    }

    /**
     * A helper method to determine if the user has any events.
     *
     * @return true if the user has any events; false if they don't.
     */
    public static boolean userHasEvents(@NonNull Context context) {
        UserProfile userProfile = currentProfile(context);
        // Missing statistics count as having no events.
        return userProfile != null && userProfile.getUserEventStatistics() !=null && userProfile.getUserEventStatistics().getHasAnyEvents();
    }

    public static void sync(Context context) {
        new UserProfileNetworkTask(context).enqueue();
    }

    private UserProfileNetworkTask(Context context) {
        super(context);
    }

    @Override
    public void runInBackground() {
        // The token is captured before the sync so a logout during the request can be detected
        // afterwards.
        String startingToken = AuthUtils.getSavedAuthToken(getContext());
        try {
            synchronousSyncProfile(getContext(), startingToken);

            //if we logged out while the task was running, then we need to clear the cached profiles
            String finalToken = AuthUtils.getSavedAuthToken(getContext());
            // A changed token means the profiles just stored belong to a session that has ended,
            // so they are cleared.
            if (!TextUtils.equals(startingToken, finalToken)) {
                setUserProfile(getContext(), null);
                setDefaultOrganizer(getContext(), null);
            } else {
                // Broadcast only when the session is unchanged; the cleared case sends nothing.
                AuthUtils.broadcastUserStateChange(false);
            }

        } catch (ConnectionException e) {
            //ignore... 
        }
    }

    /**
     * Don't call from UI thread.
     *
     * @return The user's profile
     */
    @Nullable
    public static UserProfile synchronousSyncProfile(Context context, String authToken)
            throws ConnectionException {
        ProfileApi api = CallevikComponent.getComponent().profileApi(authToken);
        // Both requests finish before anything is stored, so a ConnectionException from either
        // leaves the cache and the refresh time unchanged.
        OrganizerProfile defaultOrganizer = api.getDefaultOrganizer();
        UserProfile profile = api.getProfile();
        // The organizer and profile are stored only after both requests have returned.
        setDefaultOrganizer(context, defaultOrganizer);
        setUserProfile(context, profile);
        RefreshUtils.markRefreshCompleted(context, RefreshUtils.Timeout.PROFILE);
        return profile;
    }


    @VisibleForTesting
    public static void setUserProfile(Context ctx, UserProfile userProfile) {
        // A null profile is stored as Gson's serialized null; when it is read back it yields null
        // and counts as no profile.
        SettingsUtils.setString(ctx, SettingsUtils.StringKey.USER_PROFILE, sGson.toJson(userProfile));
    }

    @VisibleForTesting
    public static void setDefaultOrganizer(Context ctx, OrganizerProfile defaultOrg) {
        SettingsUtils.setString(ctx, SettingsUtils.StringKey.DEFAULT_ORGANIZER, sGson.toJson(defaultOrg));
    }

}

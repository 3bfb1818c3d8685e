/*
 * Fetches the signed-in user's profile and keeps it in memory keyed by auth token. currentProfile
 * answers from that cache, falling back to the saved profile and caching it. runInBackground calls
 * synchronousSyncProfile, which stores the server result in saved user details, the cache and the
 * payment card table, then marks the refresh done. A result is posted only if the token is
 * unchanged after the call, and EMPTY_PROFILE is posted when there is no token or the server
 * answers 401.
 */
package com.callevik.shared.networktasks;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.callevik.shared.api.ProfileApi;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.database.PaymentCardDao;
import com.callevik.shared.objects.Profile;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.RefreshUtils;

import java.util.HashMap;
import java.util.Map;

public class ProfileNetworkTask extends CallevikNetworkTask {

    /**
     * Holds at most one entry, because setCurrentProfile always replaces the whole map with a
     * fresh one holding only the given token.
     */
    private static Map<String, Profile> sProfiles;
    
    @Nullable
    public static Profile currentProfile(Context context) {
        Profile profile = null;
        String token = AuthUtils.getSavedAuthToken(context);
        // With no saved token the method returns null and does not touch the cache.
        if (!TextUtils.isEmpty(token)) {
            
            if (sProfiles != null) {
                profile = sProfiles.get(token);
            }

            // On a cache miss, such as a new token or a cold start, the saved profile is loaded
            // and cached. A null saved profile is cached too, so the next call misses again and
            // rereads it.
            if (profile == null) {
                profile = AuthUtils.getSavedProfile(context);
                setCurrentProfile(token, profile);
            }
            
        }
        return profile;
    }
    
    public static synchronized void setCurrentProfile(String token, Profile profile) {
        // Only the profile for the current token is kept; the map is filled before it is published.
        Map<String, Profile> newMap = new HashMap<>();
        newMap.put(token, profile);
        sProfiles = newMap;
    }

    public static void syncProfile(Context context) {
        new ProfileNetworkTask(context).enqueue();
    }
    
    public ProfileNetworkTask(Context context) {
        super(context);
    }

    @Override
    public void runInBackground() {

        String tokenAtStart = AuthUtils.getSavedAuthToken(getContext());
        // With no token, the cache is emptied and EMPTY_PROFILE is posted so listeners switch to
        // the signed-out state.
        if (TextUtils.isEmpty(tokenAtStart)) {
            ELog.i("no auth token - not fetching profile");
            if (sProfiles != null) {
                sProfiles.clear();
            }
            post(Profile.EMPTY_PROFILE);
            return;
        }

        Profile profileFromServer;
        try {
            profileFromServer = synchronousSyncProfile(getContext(), tokenAtStart);
        }

        catch (ConnectionException e) {
            ELog.w("Failed to obtain user profile from server");
            // Only a 401 posts EMPTY_PROFILE; any other failure posts nothing, so listeners keep
            // the profile they already have.
            if (e.getHttpStatusCode() == 401) {
                post(Profile.EMPTY_PROFILE);
            }
            return;
        }

        // The token is read again after the network call. If the user signed out or switched
        // accounts meanwhile, the fetched profile is not posted, although synchronousSyncProfile
        // has already cached it under the old token.
        String token = AuthUtils.getSavedAuthToken(getContext());

        if (TextUtils.equals(tokenAtStart, token)) {
            post(profileFromServer);
        }
    }

    @WorkerThread
    public static Profile synchronousSyncProfile(Context context, String tokenAtStart) throws ConnectionException {
        ProfileApi profileApi = new ProfileApi(context, tokenAtStart);

        // Order matters: if the fetch throws, none of the later steps run and no local state
        // changes.
        Profile profileFromServer = profileApi.getNgapiProfile();
        AuthUtils.updateUserDetails(context, profileFromServer);

        setCurrentProfile(tokenAtStart, profileFromServer);

        // Replaces all stored cards with the ones in the fresh profile.
        PaymentCardDao.getDao(context).saveCards(profileFromServer.getPaymentCards());
        RefreshUtils.markRefreshCompleted(context, RefreshUtils.Timeout.PROFILE);

        return profileFromServer;
    }

}

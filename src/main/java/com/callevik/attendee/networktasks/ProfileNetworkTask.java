package com.callevik.attendee.networktasks;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.api.ProfileApi;
import com.callevik.attendee.database.PaymentCardDao;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.database.UserAddress;
import com.callevik.attendee.utils.RefreshUtils;
import com.callevik.utilities.AuthUtils;
import com.callevik.utilities.ELog;

import java.util.HashMap;
import java.util.Map;

/**
 * Network task for pulling down the user's profile and saving it.
 */
public class ProfileNetworkTask extends CallevikNetworkTask {
    private static final String TAG = ProfileNetworkTask.class.getSimpleName();

    public static final String BROADCAST_PROFILE = "broadcast_profile";

    /**
     * Holds at most one entry, the profile for the current auth token; it stays null until first
     * set.
     */
    private static Map<String, Profile> sProfiles;

    /**
     * Returns the current profile for the authenticated user if available.
     */
    @Nullable
    public static Profile currentProfile(Context context) {
        String authToken = AuthUtils.getSavedAuthToken(context);
        Profile profile = null;
        if (!TextUtils.isEmpty(authToken)) {
            // A cache miss falls back to the saved profile, which may itself be null; null is
            // cached too.
            profile = sProfiles != null ? sProfiles.get(authToken) : null;
            if (profile == null) {
                profile = AuthUtils.getSavedProfile(context);
                // cache the saved profile for this token
                setCurrentProfile(authToken, profile);
            }
        }
        return profile;
    }

    /**
     * Replaces the whole map instead of mutating it, so readers never see a half-updated map.
     */
    public static synchronized void setCurrentProfile(String authToken, Profile profile) {
        Map<String, Profile> profiles = new HashMap<>();
        profiles.put(authToken, profile);
        sProfiles = profiles;
    }

    public static void syncProfile(Context context) {
        new ProfileNetworkTask(context).enqueue();
    }

    public ProfileNetworkTask(Context context) {
        super(context);
    }

    @Override
    public void runInBackground() {
        String authToken = AuthUtils.getSavedAuthToken(getContext());
        if (TextUtils.isEmpty(authToken)) {
            ELog.i(TAG, "no auth token - not fetching profile");
            // Logged out: drop the cached profile and tell listeners with the empty profile.
            if (sProfiles != null) {
                sProfiles.clear();
            }
            broadcastProfile(Profile.EMPTY_PROFILE);
            return;
        }
        // Local address changes of a dirty profile are pushed first; fetch only if that succeeds
        Profile profile = currentProfile(getContext());
        // A dirty profile whose address push fails is not refetched, so its local changes are
        // kept.
        if (profile == null || !profile.isDirty() || updateUserAddress(profile)) {
            ProfileApi profileApi = new ProfileApi(getContext());
            try {
                profile = profileApi.getProfile();
            } catch (ConnectionException exception) {
                ELog.w(TAG, "Failed to obtain user profile from server");
                // 401 means the token was rejected, so listeners get the empty profile as if
                // logged out.
                if(exception.getHttpStatusCode() == 401) {
                    broadcastProfile(Profile.EMPTY_PROFILE);
                } else {
                    post(new ProfileApi.ProfileFetchException());
                }
                return;
            }
            // Once the response completes, if no authtoken has changed, save the profile
            String currentToken = AuthUtils.getSavedAuthToken(getContext());
            // If the user logged out or switched accounts during the fetch, the stale result is
            // dropped.
            if(TextUtils.equals(authToken, currentToken)) {
                AuthUtils.updateUserDetails(getContext(), profile);
                PaymentCardDao.getDao(getContext()).saveCards(profile.getPaymentCards());

                // hold on to this profile to minimize delays on the front end
                setCurrentProfile(currentToken, profile);
                RefreshUtils.markRefreshCompleted(getContext(), RefreshUtils.Timeout.PROFILE);
                broadcastProfile(profile);
            }
        }
    }

    /**
     * Updates the user's billing and shipping addresses on the server.
     * @param profile that has the current addresses that we want to set.
     * @return true if the update was successful, false if it still needs to be updated
     */
    private boolean updateUserAddress(Profile profile) {
        ProfileApi profileApi = new ProfileApi(getContext());

        // Both addresses are always sent, even if only one changed.
        Map<String,UserAddress> addressMap = new HashMap<>();
        addressMap.put("bill_address", profile.getBillingAddress());
        addressMap.put("ship_address", profile.getShippingAddress());

        try {
            profileApi.updateAddress(addressMap);
            return true;
        } catch (ConnectionException e) {
            ELog.w(TAG, "Failed to update user addresses with server");
        }
        return false;
    }

    // Broadcast profile to any listeners
    private void broadcastProfile(Profile profile) {
        post(profile);
    }
}

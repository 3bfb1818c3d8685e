/*
 * Sends an edited profile to the server and, if that works, refreshes both profile forms before
 * posting the outcome.
 */
package com.callevik.shared.networktasks;

import android.content.Context;

import com.callevik.shared.api.ProfileApi;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.objects.Profile;
import com.callevik.shared.objects.UserProfile;

public class ProfileUpdateNetworkTask extends CallevikNetworkTask {

    Profile mProfile;

    /**
     * Event posted with the update result. Its profile is null whenever success is false.
     */
    public static class ProfileUpdateComplete {
        public boolean success;
        public UserProfile profile;

        public ProfileUpdateComplete(boolean success, UserProfile profile) {
            this.success = success;
            this.profile = profile;
        }
    }

    public ProfileUpdateNetworkTask(Context context, Profile profile) {
        super(context);
        mProfile = profile;
    }

    @Override
    public void runInBackground() {
        try {
            ProfileApi api = new ProfileApi(getContext());
            UserProfile userProfile = api.updateProfile(mProfile);
            // A null response is treated as a connection failure, so the catch below posts the
            // failure event.
            if (userProfile == null) {
                throw new ConnectionException("no profile returned", ResultStatus.UNSUCCESS, 0);
            }
            // Both refreshes reuse the auth token the update call used, so they act on the same
            // account.
            Profile ngapiProfile = ProfileNetworkTask.synchronousSyncProfile(getContext(), api.getAuthToken());
            UserProfileNetworkTask.synchronousSyncProfile(getContext(), api.getAuthToken());
            // The success event is posted before the refreshed profile.
            post(new ProfileUpdateComplete(true, userProfile));
            post(ngapiProfile);
        } catch (ConnectionException e) {
            // Any ConnectionException, from the update or from either refresh, posts failure, even
            // if the update call itself went through.
            post(new ProfileUpdateComplete(false, null));
        }
    }
}

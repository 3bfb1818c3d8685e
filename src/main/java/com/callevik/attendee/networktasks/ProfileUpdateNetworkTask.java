/*
 * Pushes edits to the current user's profile to the server, then posts up to two events. First
 * comes a ProfileUpdateComplete with the returned ProfileV3. Then, if a profile is cached, it gets
 * the returned name and image, is marked clean, is stored again and is posted. A null response is
 * turned into a ConnectionException, so it takes the same path as a network error and posts
 * ProfileUpdateComplete(false, null).
 */
package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.api.ProfileApi;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.database.ProfileV3;
import com.callevik.ngapi.ResultStatus;
import com.callevik.utilities.AuthUtils;

/**
 * Update the current user's profile on the server and patch the cached profile here.
 */
public class ProfileUpdateNetworkTask extends CallevikNetworkTask {

    private static final String TAG = ProfileUpdateNetworkTask.class.getSimpleName();

    Profile mProfile;

    public ProfileUpdateNetworkTask(final Context context, Profile mProfile) {
        super(context);
        this.mProfile = mProfile;
    }

    @Override
    public void runInBackground() {
        try {
            ProfileV3 profile = new ProfileApi(getContext()).updateProfile(mProfile);

            if (profile == null) {
                throw new ConnectionException("no profile returned", ResultStatus.UNSUCCESS, 0);
            }

            post(new ProfileUpdateComplete(true, profile));

            // patch the updated fields into the profile held in memory
            Profile existing = ProfileNetworkTask.currentProfile(getContext());
            if (existing != null) {
                existing.setFirstName(profile.getFirstName());
                existing.setLastName(profile.getLastName());
                existing.setProfileImage(profile.getProfileImage());
                existing.setClean();
                // Stored again under the token saved now, which replaces the whole cached map.
                ProfileNetworkTask.setCurrentProfile(AuthUtils.getSavedAuthToken(getContext()),
                        existing);
                // Posting the Profile itself matches the event ProfileNetworkTask posts, so
                // profile listeners receive the patched copy too.
                post(existing);
            }
        } catch (ConnectionException e) {
            post(new ProfileUpdateComplete(false, null));
        }
    }

    public static class ProfileUpdateComplete {
        public boolean success;
        public ProfileV3 profile;

        public ProfileUpdateComplete(boolean success, ProfileV3 profile) {
            this.success = success;
            this.profile = profile;
        }
    }

}

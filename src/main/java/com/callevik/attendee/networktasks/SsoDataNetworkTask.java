/*
 * Fetches SSO data from the profile API in the background and posts an SsoDataStatus holding the
 * reply. If the request throws a ConnectionException, the status is still posted, with a null
 * response.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.api.ProfileApi;

public class SsoDataNetworkTask extends CallevikNetworkTask {
    private static final String TAG = SsoDataNetworkTask.class.getSimpleName();

    public SsoDataNetworkTask(Context context) {
        super(context);
    }

    @Override
    public void runInBackground() {
        ProfileApi.SsoDataResponse response = null;
        try {
            ProfileApi api = new ProfileApi(getContext());
            response = api.getSsoData();
        } catch (ConnectionException ignored) {
        }
        post(new SsoDataStatus(response));
    }

    /**
     * A null response means the request failed or returned nothing, so subscribers must check it.
     */
    public static class SsoDataStatus {
        public ProfileApi.SsoDataResponse response;

        public SsoDataStatus(ProfileApi.SsoDataResponse response) {
            this.response = response;
        }
    }
}

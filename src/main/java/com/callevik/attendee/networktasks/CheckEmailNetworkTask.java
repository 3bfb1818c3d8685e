/*
 * Looks up whether an email has an account and reports the result on the event bus. The static
 * checkEmail builds and enqueues the task. runInBackground then queries a ProfileApi built from
 * the context alone, with no auth token.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.attendee.api.ProfileApi;

/**
 * Checks an email on the network and posts a CheckEmailResponse
 * with the account status.
 */
public class CheckEmailNetworkTask extends CallevikNetworkTask {
    private static final String TAG = CheckEmailNetworkTask.class.getSimpleName();
    String mEmail;

    public CheckEmailNetworkTask(Context context, String email) {
        super(context);
        mEmail = email;
    }

    public static void checkEmail(Context context, String email) {
        new CheckEmailNetworkTask(context, email).enqueue();

    }

    /**
     * Carries the queried email back together with the status, so a subscriber can tell which
     * check the response answers.
     */
    public static class CheckEmailResponse {
        public String email;
        public ProfileApi.AccountStatus status;

        public CheckEmailResponse(String email, ProfileApi.AccountStatus status) {
            this.email = email;
            this.status = status;
        }
    }

    @Override
    public void runInBackground() {
        final ProfileApi profileApi = new ProfileApi(getContext());
        final ProfileApi.AccountStatus status = profileApi.checkEmail(mEmail);
        post(new CheckEmailResponse(mEmail, status));
    }
}

/*
 * Asks the server to create an account for an email and posts whether it worked. The static
 * createAccount enqueues the task, and the request runs on the network pool. Every run then posts
 * a CreateAccountNetworkTaskResponse with the outcome to the event bus.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.ngapi.HttpConnectionUtility;
import com.callevik.ngapi.ServerResponse;
import com.callevik.ngapi.SharedConfig;

import okhttp3.Request;
import okhttp3.RequestBody;

public class CreateAccountNetworkTask extends CallevikNetworkTask {

    private String mEmail;
    public static class CreateAccountNetworkTaskResponse {
        public boolean success;
        /**
         * Takes a boxed Boolean and unboxes it into the field, so passing null would throw.
         */
        public CreateAccountNetworkTaskResponse(Boolean success) {
            this.success = success;
        }
    }

    public CreateAccountNetworkTask(Context context, String email) {
        super(context);
        mEmail = email;
    }

    public static void createAccount(Context context, String email) {
        new CreateAccountNetworkTask(context, email).enqueue();
    }

    @Override
    public void runInBackground() {

        // The API version is fixed to "1.1" here and becomes part of the request URL.
        boolean success = createAccount(getContext(), SharedConfig.getHost(getContext()), mEmail, CallevikConstants.getApiKey(getContext()), "1.1");
        CreateAccountNetworkTaskResponse response = new CreateAccountNetworkTaskResponse(success);
        post(response);
    }

    private static boolean createAccount(Context context,
                                         String host,
                                         String email,
                                         String apiKey,
                                         String apiVersion) {
        String urlString = HttpConnectionUtility.constructUrlForGettingEmailStatus(host, apiKey,
                email, apiVersion);

        // The request carries nothing beyond the URL built for the email; it POSTs an empty
        // plain-text body to it.
        Request.Builder requestBuilder = new Request.Builder()
                .post(RequestBody.create(HttpConnectionUtility.TEXT, ""))
                .url(urlString);

        ServerResponse sr = HttpConnectionUtility.sendRequest(context, requestBuilder.build());
        // Success means the status is exactly 200. The response is closed before the result is
        // returned.
        boolean didSucceed = (sr.getHttpResponseCode() == 200);
        sr.close();
        return didSucceed;
    }
}

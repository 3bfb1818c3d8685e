package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.ngapi.HttpConnectionUtility;
import com.callevik.ngapi.R;
import com.callevik.ngapi.ResultStatus;
import com.callevik.ngapi.ServerResponse;
import com.callevik.ngapi.SharedConfig;

import okhttp3.Request;

/**
 * NetworkTask for sending a password reset request to a user's email address.
 */
public class ResetPasswordNetworkTask extends CallevikNetworkTask {

    private String mEmail;
    private RequestType mRequestType;

    /**
     * The RequestType allows user facing solicited and automatic requests to be disambiguated.
     */
    public enum RequestType {
        USER_REQUESTED,
        ACTIVATION
    }

    /**
     * Generates an ResetPasswordNetworkTask.
     *
     * @param context     The context.
     * @param email       The account associated reset request will be sent to.
     * @param requestType The type of reset request being made.
     */
    public ResetPasswordNetworkTask(Context context, String email, RequestType requestType) {
        super(context);
        mEmail = email;
        mRequestType = requestType;
    }

    /**
     * Generates and enqueues a ResetPasswordNetworkTask.
     *
     * @param context     The context.
     * @param email       The account associated reset request will be sent to.
     * @param requestType The type of reset request being made.
     */
    public static void resetPassword(Context context, String email, RequestType requestType) {
        ResetPasswordNetworkTask resetPasswordNetworkTask = new ResetPasswordNetworkTask(context,
                email, requestType);
        resetPasswordNetworkTask.enqueue();
    }

    @Override
    public void runInBackground() {
        // The client id comes from the ngapi module's string resources.
        String clientId = getContext().getString(R.string.password_reset_client_id);
        ResultStatus resultStatus = resetAccountPassword(getContext(), SharedConfig.getHost(getContext()), CallevikConstants.getApiKey(getContext()), mEmail, clientId);
        ResetPasswordStatus status;

        switch (resultStatus) {
            case SUCCESS:
                status = ResetPasswordStatus.SUCCESS;
                break;
            // The server reports an unknown email as RESOURCE_UNAVAILABLE.
            case RESOURCE_UNAVAILABLE:
                status = ResetPasswordStatus.INVALID_EMAIL;
                break;
            default:
                status = ResetPasswordStatus.NETWORK_ISSUE;
        }

        // The request type is returned so listeners can tell a user-requested reset from an
        // activation one.
        post(new ResetPasswordNetworkTaskResponse(status, mRequestType));
    }

    /**
     * Send a request to the server to reset account's password.
     *
     * @param context context of calling activity
     * @param host host to use for requests
     * @param apiKey API key for request
     * @param email of account to reset
     * @param clientId client id for the reset request
     * @return result status of request
     */
    private static ResultStatus resetAccountPassword(Context context, String host, String apiKey, String email, String clientId) {

        // Sent as a GET, with every parameter, including the email, encoded in the URL.
        Request.Builder requestBuilder = new Request.Builder()
                .url(HttpConnectionUtility.constructUrlForResettingPassword(host, apiKey, email, clientId)).get();

        ServerResponse sr = HttpConnectionUtility.sendRequest(context, requestBuilder.build());
        return sr.getServerResponseCode();
    }


    public enum ResetPasswordStatus {
        SUCCESS,
        INVALID_EMAIL,
        NETWORK_ISSUE
    }

    public static class ResetPasswordNetworkTaskResponse {
        private ResetPasswordStatus mStatus;
        private RequestType mRequestType;

        public ResetPasswordNetworkTaskResponse(ResetPasswordStatus status,
                                                RequestType requestType) {
            mStatus = status;
            mRequestType = requestType;
        }

        public ResetPasswordStatus getStatus() {
            return mStatus;
        }

        public RequestType getRequestType() {
            return mRequestType;
        }
    }
}

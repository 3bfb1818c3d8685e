package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.api.ProfileApi;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.ngapi.LoginManager;
import com.callevik.ngapi.ServerResponse;
import com.callevik.ngapi.SharedConfig;
import com.callevik.shared.utils.PhoneInfo;

/**
 * This NetworkTask is used to login to the server. Once it finishes it will send a
 * LoginNetworkTaskResponse.
 */
public class LoginNetworkTask extends CallevikNetworkTask {

    private String mEmail;
    private String mPassword;
    /**
     * Supplies the device fields sent with the login request; it must not be null.
     */
    private PhoneInfo mPhoneInfo;

    /**
     * Generates a LoginNetworkTask.
     *
     * @param context The context.
     * @param email The user's email address.
     * @param password The user's password.
     * @param phoneInfo Contains information about the phone we are using.
     */
    public LoginNetworkTask(Context context, String email, String password, PhoneInfo phoneInfo) {
        super(context);
        mEmail = email;
        mPassword = password;
        mPhoneInfo = phoneInfo;
    }

    /**
     * Generates and enqueues a LoginNetworkTask.
     * @param context Context.
     * @param email The user's email address.
     * @param password The user's password.
     * @param phoneInfo Contains information about the phone we are using.
     */
    public static void login(Context context, String email, String password, PhoneInfo phoneInfo) {
        LoginNetworkTask loginNetworkTask = new LoginNetworkTask(context, email, password,
                phoneInfo);
        loginNetworkTask.enqueue();
    }

    @Override
    public void runInBackground() {
        String authToken = null;
        String pushId = null;
        Profile profile = null;
        LoginStatus loginStatus;
        ServerResponse sr = LoginManager.getInstance().login(getContext(), SharedConfig.getHost(getContext()), CallevikConstants.getApiKey(getContext()), mEmail,
                mPassword, mPhoneInfo.getDeviceId(), mPhoneInfo.getDeviceVersion(),
                mPhoneInfo.getDeviceModel(), mPhoneInfo.getDeviceMake(),
                mPhoneInfo.getCarrierName(), mPhoneInfo.getAppVersion());

        switch (sr.getServerResponseCode()) {
            // A successful login still reports NETWORK_ISSUE if the profile fetch fails, even
            // though a token was issued.
            case SUCCESS:
                LoginManager loginManager = LoginManager.getInstance();
                authToken = loginManager.getAuthToken();
                pushId = loginManager.getPushId();
                ProfileApi profileconnection = new ProfileApi(getContext(), authToken);
                try {
                    profile = profileconnection.getProfile();

                    // hold on to the profile so that it's available as soon as the login task
                    // finishes
                    ProfileNetworkTask.setCurrentProfile(authToken, profile);

                    loginStatus = LoginStatus.SUCCESS;
                } catch (ConnectionException e) {
                    loginStatus = LoginStatus.NETWORK_ISSUE;
                }
                break;
            case INVALID_AUTHORIZATION:
            // Both codes are reported to the user as bad credentials.
            case BAD_REQUEST:
                // BAD_REQUEST is treated like an unauthorized response
                loginStatus = LoginStatus.INVALID_EMAIL_PASSWORD;
                break;
            // Every other server code, including unexpected ones, counts as a network problem.
            default:
                loginStatus = LoginStatus.NETWORK_ISSUE;
        }

        post(new LoginNetworkTaskResponse(loginStatus, authToken, pushId, profile));
    }

    public enum LoginStatus {
        SUCCESS,
        INVALID_EMAIL_PASSWORD,
        NETWORK_ISSUE
    }

    /**
     * authToken, pushId and profile are null unless the status is SUCCESS, though pushId may also
     * be null on success.
     */
    public static class LoginNetworkTaskResponse {
        private LoginStatus mStatus;
        private String mAuthToken;
        private String mPushId;
        private Profile mProfile;

        public LoginNetworkTaskResponse(LoginStatus status, String authToken, String pushId,
                                        Profile profile) {
            mStatus = status;
            mAuthToken = authToken;
            mPushId = pushId;
            mProfile = profile;
        }

        public LoginStatus getStatus() {
            return mStatus;
        }

        public String getAuthToken() {
            return mAuthToken;
        }

        public String getPushId() {
            return mPushId;
        }

        public Profile getProfile() {
            return mProfile;
        }
    }
}

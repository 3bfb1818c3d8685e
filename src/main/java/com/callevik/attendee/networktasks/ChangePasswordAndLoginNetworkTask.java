/*
 * Resets an account password with a reset token. If that succeeds, it logs in with the new
 * password, fetches the profile and stores the session. The steps run in order on the network
 * pool: a PUT to the reset endpoint, then a LoginManager login, then a profile request. Each run
 * posts exactly one PasswordResetResult. Its status names the first stage that failed, or
 * LOGIN_SUCCESS.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.api.ProfileApi;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.ngapi.HttpConnectionUtility;
import com.callevik.ngapi.LoginManager;
import com.callevik.ngapi.R;
import com.callevik.ngapi.ServerResponse;
import com.callevik.ngapi.SharedConfig;
import com.callevik.shared.utils.PhoneInfo;
import com.callevik.utilities.AuthUtils;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordAndLoginNetworkTask extends CallevikNetworkTask {

    private String mEmail;
    private String mPassword;
    private String mToken;

    public ChangePasswordAndLoginNetworkTask(Context c, String email, String password, String token) {
        super(c);
        mEmail = email;
        mPassword = password;
        mToken = token;
    }

    /**
     * Static entry point that builds the task and hands it to the network thread pool.
     */
    public static void enqueue(Context c, String email, String password, String token) {
        new ChangePasswordAndLoginNetworkTask(c, email, password, token).enqueue();
    }

    /**
     * Event posted to the bus. The email and password are filled in on every path, whatever the
     * status.
     */
    public static class PasswordResetResult {
        public ChangePasswordAndLoginStatus status;
        public String email;
        public String password;
    }

    public static enum ChangePasswordAndLoginStatus {
        CHANGE_PASSWORD_SUCCESS, CHANGE_PASSWORD_FAILURE, LOGIN_SUCCESS, LOGIN_FAILURE;
    }

    @Override
    public void runInBackground() {
        boolean didChangePassword = changePassword(mEmail, mPassword, mToken);

        PasswordResetResult r = new PasswordResetResult();
        r.email = mEmail;
        r.password = mPassword;

        if (didChangePassword) {
            LoginResult result = login(mEmail, mPassword);

            final String authToken = result.authToken;
            // The login call returns nothing that is checked; its outcome is judged only by the
            // token read back afterwards. A null or empty token counts as LOGIN_FAILURE.
            if (authToken != null && authToken.length() > 0) {
                ProfileApi connection = new ProfileApi(getContext(), authToken);
                Profile profile;
                try {
                    profile = connection.getProfile();
                } catch (ConnectionException e) {
                    e.printStackTrace();
                    r.status = ChangePasswordAndLoginStatus.LOGIN_FAILURE;
                    post(r);
                    return;
                }
                // Only reached with a non-empty token and a loaded profile. Local user storage is
                // purged before the new token, push id and profile are saved.
                ProfileNetworkTask.setCurrentProfile(authToken, profile);
                AuthUtils.purgeLocalUserStorage(this.getContext());
                AuthUtils.saveAuthToken(getContext(), authToken, result.pushId, profile);
                r.status = ChangePasswordAndLoginStatus.LOGIN_SUCCESS;
            } else {
                r.status = ChangePasswordAndLoginStatus.LOGIN_FAILURE;
            }
        } else {
            r.status = ChangePasswordAndLoginStatus.CHANGE_PASSWORD_FAILURE;
        }
        post(r);
    }

    private boolean changePassword(String email, String password, String token) {
        // Without a context, the resource and config lookups below cannot run, so the change is
        // reported as failed.
        if (getContext() == null) {
            return false;
        }

        // The client id comes from a string resource. It goes into the reset URL along with the
        // host, API key and email.
        String clientID = getContext().getString(R.string.password_reset_client_id);

        return changeAccountPassword(getContext(), SharedConfig.getHost(getContext()),
                CallevikConstants.getApiKey(getContext()), token,
                email, clientID, password);
    }

    /**
     * Token and push id read from LoginManager after a login attempt. runInBackground treats a
     * null or empty token as a failed login.
     */
    static class LoginResult {
        String authToken;
        String pushId;
    }

    private LoginResult login(String email, String password) {
        PhoneInfo phoneInfo = PhoneInfo.getPhoneInfo(getContext());
        // Device details from PhoneInfo are sent along with the credentials. This call's result is
        // not used; the token and push id are read back from the same singleton right after.
        LoginManager.getInstance().login(
                getContext(),
                SharedConfig.getHost(getContext()),
                CallevikConstants.getApiKey(getContext()),
                email, password, phoneInfo.getDeviceId(),
                phoneInfo.getDeviceVersion(),
                phoneInfo.getDeviceModel(),
                phoneInfo.getDeviceMake(),
                phoneInfo.getCarrierName(),
                phoneInfo.getAppVersion());

        LoginResult result = new LoginResult();
        result.authToken = LoginManager.getInstance().getAuthToken();
        result.pushId = LoginManager.getInstance().getPushId();

        return result;
    }

    private static boolean changeAccountPassword(Context context,
                                                 String host,
                                                 String apiKey,
                                                 String token,
                                                 String email,
                                                 String clientId,
                                                 String password) {
        String urlString = HttpConnectionUtility.constructUrlForResettingPassword(host, apiKey, email, clientId);

        // The body is {"reset_token": token, "new_password": password}. A JSONException is only
        // printed, and the request is still sent with whatever was put.
        JSONObject json = new JSONObject();
        try {
            json.put("reset_token", token);
            json.put("new_password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Request.Builder requestBuilder = new Request.Builder().url(urlString)
                .put(RequestBody.create(HttpConnectionUtility.JSON, json.toString()));
        ServerResponse sr = HttpConnectionUtility.sendRequest(context, requestBuilder.build());
        // Only status 200 counts as success, so any other 2xx status, such as 204, is reported as
        // a failure. The response is closed once the code is read.
        boolean didSucceed = (sr.getHttpResponseCode() == 200);
        sr.close();
        return didSucceed;
    }
}

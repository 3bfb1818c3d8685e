package com.callevik.attendee.api;

import android.content.Context;
import android.net.Uri;

import com.callevik.attendee.database.PaymentCard;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.database.ProfileV3;
import com.callevik.attendee.database.UserAddress;
import com.callevik.attendee.utils.Referrer;
import com.callevik.ngapi.ServerResponse;
import com.callevik.shared.utils.PhoneInfo;
import com.callevik.utilities.AuthUtils;
import com.callevik.utilities.ELog;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileApi extends ApiConnection {
    public static transient final String TAG = ProfileApi.class.getName();

    public static final String BILLING_ADDRESS = "bill_address";
    public static final String SHIPPING_ADDRESS = "ship_address";
    public static final String HOME_ADDRESS = "home_address";
    public static final String WORK_ADDRESS = "work_address";

    private final String mAuthToken;

    public static class ProfileFetchException extends Exception {
    }

    /**
     * Simple class for parsing GSON into
     */
    public static class AccountStatus {
        @SerializedName("account_exists")
        public boolean accountExists;
        @SerializedName("can_login")
        public boolean canLogin;
        @SerializedName("is_email_verified")
        public boolean emailVerified;
        @SerializedName("has_gift_orders")
        public boolean hasGiftOrders;
    }

    public static class SignupResponseEmails {
        @SerializedName("email")
        public String email;
        @SerializedName("primary")
        public boolean primary;
        @SerializedName("verified")
        public boolean verified;
    }

    public static class SignUpResponse {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("last_name")
        public String lastName;
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("ga_partner_id")
        public String gaPartnerId;
        @SerializedName("oauth_token")
        public String oauthToken;
        @SerializedName("emails")
        public SignupResponseEmails[] emails;

    }

    public static class SsoDataResponse {
        @SerializedName("ssodata")
        public String ssoData;
    }

    public ProfileApi(Context context) {
        // With no explicit token, the saved auth token is used. getAuthToken is overridden so that
        // requests use this token.
        this(context, AuthUtils.getSavedAuthToken(context));
    }

    public ProfileApi(Context context, String authToken) {
        super(context);
        mAuthToken = authToken;
    }

    @Override
    public String getAuthToken() { return mAuthToken; }

    /**
     * See if we can log in with that email.
     *
     * This is used to make sure there is an email address attached to the account.
     * This account might not exist yet!
     *
     * @param email email address
     * @return status of that account
     */
    public AccountStatus checkEmail(String email) {
        AccountStatus as = null;
        try {
            // The email is URI-encoded because it forms a path segment.
            final String URL = "/ngapi/user/" + Uri.encode(email);

            Map<String, String> parameters = new HashMap<>();
            parameters.put("v", "1.1");

            as = fromJson(getFromServer(URL, parameters), AccountStatus.class);
        } catch (ConnectionException e) {
            // A 404 means no account exists for that email, and it yields a status object with
            // every flag false. Other connection errors are logged and null is returned, so
            // callers must handle null.
            if(e.getHttpStatusCode() == 404) {
                as = new AccountStatus();
                as.emailVerified = false;
            } else {
                ELog.i(TAG, "can't get email status: " + e.getHttpStatusCode());
            }
        }
        return as;
    }

    /**
     * Resets a password.  Not implemented.
     *
     * @param email user's email, for the account you want to reset.
     * @throws ConnectionException
     */
    public void resetPassword(String email) throws ConnectionException {
        throw new RuntimeException("not implemented");
    }

    /**
     * Logs in with a username and password.  Not implemented.
     *
     * @param username user's email, typically
     * @param password user's password
     * @return {@link Profile object} for the user
     * @throws ConnectionException depending on exactly what goes wrong
     */
    public Profile login(String username, String password) throws ConnectionException {
        throw new RuntimeException("not implemented");
    }

    /**
     * Load user's profile info over our API.
     * 
     * @return the user's Profile info
     * @throws ConnectionException
     */
    public Profile getProfile() throws ConnectionException {
        final String URL = String.format("/ngapi/profile.json");

        ServerResponse r = getFromServer(URL, null);

        return fromJson(r, Profile.class);
    }

    public ProfileV3 updateProfile(Profile profile) throws ConnectionException {
        // The address PUT runs first. If it throws, the user fields are never posted. The profile
        // is marked clean only once the user fields are posted too.
        updateUserAddress(profile);
        JsonObject body = new JsonObject();
        body.addProperty("first_name", profile.getFirstName());
        body.addProperty("last_name", profile.getLastName());
        // A missing image is sent as an explicit JSON null rather than left out.
        if (profile.getProfileImage() == null) {
            body.add("image_id", JsonNull.INSTANCE);
        } else {
            body.addProperty("image_id", profile.getProfileImage().getId());
        }
        ServerResponse r = v3post("/users/me/?expand=mobile_display,image", body.toString());
        profile.setClean();

        return fromJson(r, ProfileV3.class);
    }

    private void updateUserAddress(Profile profile) throws ConnectionException {
        JsonObject joBase = new JsonObject();
        joBase.add(BILLING_ADDRESS, gson().toJsonTree(profile.getBillingAddress()));
        joBase.add(SHIPPING_ADDRESS, gson().toJsonTree(profile.getShippingAddress()));
        String content = joBase.toString();
        ServerResponse r = putToServer("/ngapi/profile", content, null);
        // Errors in the PUT response are checked before parsing. The parsed JSON is discarded, and
        // parsing only fails on a malformed body.
        handleServerError(r);
        fromJson(r, JsonObject.class);
    }

    public void updateAddress(Map<String, UserAddress> updatedAddresses) throws ConnectionException {
        final String URL = String.format("/ngapi/profile");
        JsonObject joAddresses = new JsonObject();
        // Each map key becomes a JSON field name, so keys should be one of the address constants
        // above.
        for (Map.Entry<String, UserAddress> entry : updatedAddresses.entrySet()) {
            joAddresses.add(entry.getKey(), gson().toJsonTree(entry.getValue()));
        }
        String content = joAddresses.toString();
        ServerResponse r = putToServer(URL, content, null);
        handleServerError(r);
        fromJson(r, JsonObject.class);
    }

    /**
     * Sign up by adding account info over to the server.
     *
     * @param firstName first name of the user
     * @param lastName last name of the user
     * @param email user's email
     * @param password user's password
     * @param phone information about the user's phone
     * @param referralCode promotional code
     * @return the object that the server returns
     * @throws ConnectionException if things went wrong
     */
    public ProfileApi.SignUpResponse signUp(String firstName, String lastName, String email, String password, PhoneInfo phone, Referrer referralCode) throws ConnectionException {
        Map<String, String> params = new HashMap<String, String>();

        params.put("user.first_name", firstName);
        params.put("user.last_name", lastName);
        params.put("user.email", email);
        params.put("password", password);
        // referralCode and phone must be non-null, because they are dereferenced here without a
        // check.
        params.put("referral_code", referralCode.toString());
        params.put("device.udid", phone.getDeviceId());
        params.put("device.os_version", phone.getDeviceVersion());
        params.put("device.carrier", phone.getCarrierName());
        params.put("device.app_version", phone.getAppVersion());

        ServerResponse r = v3post("/users/", params);

        return fromJson(r, ProfileApi.SignUpResponse.class);
    }

    public ProfileApi.SsoDataResponse getSsoData() throws ConnectionException {
        return fromJson(v3get("/users/me/ssodata/", null), ProfileApi.SsoDataResponse.class);
    }

    public List<PaymentCard> getPaymentInstruments() {
        throw new RuntimeException("not implemented");
    }

    public void deletePaymentInstrument(String instrumentId) {
        throw new RuntimeException("not implemented");
    }

    public void addPaymentInstrument(PaymentCard paymentInstrument) {
        throw new RuntimeException("not implemented");
    }
}

package com.callevik.shared.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.callevik.shared.activities.SharedApplication;
import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.networktasks.UserProfileNetworkTask;
import com.callevik.shared.objects.OrganizerProfile;
import com.callevik.shared.objects.PushPreference;
import com.callevik.shared.objects.UserProfile;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.PhoneInfo;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class ProfileApi extends ApiConnection {

	/*
	* Static methods for injection
	*/
	public static ProfileApi buildForInjection(Context context) {
		return new ProfileApi(context);
	}

	public static ProfileApi buildForInjection(Context context, @Nullable String authToken) {
		return new ProfileApi(context, authToken);
	}

	/*
	* Used to quickly tell if a user exists and is a hard user
	*/
	public enum Status {
		EXISTS,
		DOES_NOT_EXIST,
		SOFT,
		ERROR,
	}

	@NonNull
	private final String mAuthToken;

	@VisibleForTesting
	public ProfileApi(Context context) {
		this(context, AuthUtils.getSavedAuthToken(context));
	}

	@VisibleForTesting
	public ProfileApi(Context context, @Nullable String authToken) {
		super(context);
		// A null token falls back to the saved token, so the one-argument constructor and a null
		// argument behave the same.
		mAuthToken = (authToken == null) ? AuthUtils.getSavedAuthToken(context) : authToken;
	}

	@NonNull
	@Override
	public String getAuthToken() {
		return mAuthToken;
	}

	// Use a helper class for mapping the lookup response json
	private static class LookupResponse {
		@SerializedName("exists")
		public boolean mExists;
		@SerializedName("can_login")
		public boolean mCanLogin;
	}


	/**
	 * Checks if a user exists on the server
	 *
	 * @param email the email to check
	 * @return Status
	 * @throws ConnectionException
	 */
	public Status checkEmail(String email) throws ConnectionException {
		Map<String, String> params = new HashMap<>();
		params.put("email", email);
		LookupResponse lookupResponse = v3post("/users/lookup/", params, LookupResponse.class);
		// The result is EXISTS only when the account exists and can log in. An account that exists
		// but cannot log in is SOFT, and anything else is DOES_NOT_EXIST. ERROR is never returned
		// here.
		return lookupResponse.mExists && lookupResponse.mCanLogin
				? Status.EXISTS
				: lookupResponse.mExists ? Status.SOFT : Status.DOES_NOT_EXIST;
	}


	/**
	 * Logs in existing user using email/password.
	 *
	 * @param email
	 * @param password
	 * @return token for server.
	 * @throws ConnectionException
	 */
	public String login(String email, String password) throws ConnectionException {
		PhoneInfo phoneInfo = PhoneInfo.getPhoneInfo(getContext());

		Map<String, String> params = new HashMap<>();
		params.put("email_address", email);
		params.put("password", password);
		params.put("device.udid", phoneInfo.getDeviceId());
		params.put("device.version", phoneInfo.getDeviceVersion());
		params.put("device.model", phoneInfo.getDeviceModel());
		params.put("device.make", phoneInfo.getDeviceMake());
		params.put("device.carrier", phoneInfo.getCarrierName());
		params.put("device.app_version", phoneInfo.getAppVersion());

		JsonObject response = v3post("/auth/login/", params, JsonObject.class);
		// A missing or non-primitive oauth_token is raised as an ExpansionException rather than
		// returned as null.
		if (!(response.get("oauth_token") instanceof JsonPrimitive)) {
			throw new HasExpansions.ExpansionException("oauth_token");
		}
		return response.get("oauth_token").getAsString();
	}

	/**
	 * Return a basic user profile object for the current user
	 *
	 * @return UserProfile for the current user
	 * @throws ConnectionException
	 */
	@NonNull
	public UserProfile getProfile() throws ConnectionException {
		String endpoint = "/users/me/?expand=mobile_display,image,event_statistics";
		return v3get(endpoint, null, UserProfile.class);
	}

	/**
	 * Returns default organizer for the current user
	 *
	 * @return OrganizerProfile
	 * @throws ConnectionException
	 */
	@NonNull
	public OrganizerProfile getDefaultOrganizer() throws ConnectionException {
		String endpoint = "/users/me/organizers/default/?expand=logo";
		return v3get(endpoint, null, OrganizerProfile.class);
	}

	/**
	 * Update profile for the given user profile
	 *
	 * @param userProfile UserProfile with updates
	 * @return Updated profile obtained from the server
	 * @throws ConnectionException
	 */
	public UserProfile updateProfile(UserProfile userProfile) throws ConnectionException {

		JsonObject params = new JsonObject();

		params.addProperty("first_name", userProfile.getFirstName());
		params.addProperty("last_name", userProfile.getLastName());
		// A missing profile image is sent as JSON null so that the server clears the image, rather
		// than the field being left out.
		if (userProfile.getProfileImage() == null) {
			params.add("image_id", JsonNull.INSTANCE);
		}
		else {
			params.addProperty("image_id", userProfile.getProfileImage().getId());
		}

		String endpoint = "/users/me/?expand=mobile_display,image,event_statistics";

		// The post response is discarded.
		v3postJson(endpoint, params, UserProfile.class);
		// Re-fetch the profile so the returned copy reflects the server state
		return UserProfileNetworkTask.synchronousSyncProfile(getContext(), null);
	}

	/**
	 * Signs up a new user and returns the auth token
	 *
	 * @param firstName
	 * @param lastName
	 * @param email
	 * @param password
	 * @param phoneInfo
	 * @return token for server
	 * @throws ConnectionException
	 */
	public String signUp(String firstName, String lastName, String email, String password, PhoneInfo phoneInfo) throws ConnectionException {
		Map<String, String> params = new HashMap<>();
		params.put("user.first_name", firstName);
		params.put("user.last_name", lastName);
		params.put("user.email", email);
		params.put("password", password);
		params.put("referral_code", "eand");
		// The account type and signup_page depend on whether the organizer app is running.
		params.put("type", SharedApplication.isOrganizerApp(getContext()) ? "EVENT_HOLDER" : "EVENT_ATTENDEE");
		params.put("device.udid", phoneInfo.getDeviceId());
		params.put("device.os_version", phoneInfo.getDeviceVersion());
		params.put("device.carrier", phoneInfo.getCarrierName());
		params.put("device.app_version", phoneInfo.getAppVersion());
		if (SharedApplication.isOrganizerApp(this.getContext())) {
			params.put("signup_page", "android-organizer-app");
		}
		JsonObject response = v3post("/users/", params, JsonObject.class);
		// As in login, signup must return a primitive oauth_token or it fails.
		if (!(response.get("oauth_token") instanceof JsonPrimitive)) {
			throw new HasExpansions.ExpansionException("oauth_token");
		}
		return response.get("oauth_token").getAsString();
	}

	/**
	 * Starts password reset to email provided
	 *
	 * @param email the email to start the reset to
	 * @throws ConnectionException
	 */
	public void startPasswordReset(@NonNull String email) throws ConnectionException {
		JsonObject params = new JsonObject();
		params.addProperty("email", email);
		params.addProperty("application", getApplication());
		v3postJson("/users/password_reset_email/", params, null);
	}


	/**
	 * Allows user to pick a new password using the resetToken
	 *
	 * @param email    user email to change password for
	 * @param password password to change to
	 * @param token    token to use for reset
	 * @throws ConnectionException
	 */
	public void resetPassword(@NonNull String email, @NonNull String password, @NonNull String token) throws ConnectionException {
		JsonObject params = new JsonObject();
		params.addProperty("email", email);
		params.addProperty("reset_token", token);
		params.addProperty("password", password);
		v3postJson("/users/password_reset/", params, null);
	}


	/**
	 * Gets the push notification list
	 *
	 * @return List of push preferences
	 * @throws ConnectionException
	 */
	public PushPreference getPushPreferences() throws ConnectionException {
		return v3get("/push_preference/?application=" + getApplication(), null, PushPreference.class);
	}

	/**
	 * Sets the push notification list.
	 *
	 * @param preferences the preferences to set
	 * @throws ConnectionException
	 */
	public void setPushPreferences(PushPreference preferences) throws ConnectionException {
		JsonObject params = new JsonObject();
		params.addProperty("application", getApplication());
		// Each flag is sent as a top-level boolean property named by its id, alongside the
		// application.
		for (PushPreference.PushPreferenceFlag pref : preferences.getPreferences()) {
			params.addProperty(pref.getId(), pref.isEnabled());
		}
		v3postJson("/push_preference/", params, null);
	}

	@NonNull
	protected String getApplication() {
		// The application name comes from the package name: any package containing "organizer" is
		// the organizer app, and all others count as attendee.
		return getContext().getPackageName().contains("organizer") ? "organizer" : "attendee";
	}
}

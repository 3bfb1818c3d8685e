/*
 * Wraps Facebook SDK login and keeps the Facebook id, name and email in a private "credentials"
 * preferences file in step with the SDK's current profile. start must run once with the
 * application context: it creates the callback manager that onActivityResult feeds, and two
 * trackers, where a token change triggers a profile fetch and a profile change either clears the
 * stored values or asks the Graph API for the email before saving. Every save posts a user state
 * broadcast and a FacebookStateChange event so listeners can refresh. Login state is read from the
 * current access token through accessToken, which can be replaced by a mock value.
 */
package com.callevik.attendee.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.EventBusHelper;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;

import java.util.Arrays;

/**
 * Utility for facebook services (login, connect, etc)
 */
@SuppressWarnings("unused")
public class FacebookUtils {

	/**
	 * When set, accessToken returns sMockFacebookToken instead of asking the SDK, so
	 * isLoggedInToFacebook and getSavedFacebookUserEmail follow the mock value, and a null mock
	 * counts as logged out.
	 */
	private static boolean sShouldMockToken = false;
	private static String sMockFacebookToken = null;

	/**
	 * Created by start and held in static fields, so they stay referenced for the life of the
	 * process.
	 */
	private static AccessTokenTracker sFacebookAccessTokenTracker;
	private static ProfileTracker sFacebookProfileTracker;
	private static CallbackManager sFacebookCallbackManager;

	/**
	 * Initializes the Facebook SDK, the callback manager and the access token and profile trackers.
	 */
	public static void start(final Context applicationContext) {
		// The SDK is initialized first because the callback manager, trackers and profile fetch
		// below all rely on it.
		FacebookSdk.sdkInitialize(applicationContext);

		sFacebookCallbackManager = CallbackManager.Factory.create();

		// Any token change, whether login, refresh or logout, refetches the profile, which in turn
		// drives the profile tracker below.
		sFacebookAccessTokenTracker = new AccessTokenTracker() {
			@Override
			protected void onCurrentAccessTokenChanged(
					AccessToken oldAccessToken,
					AccessToken newAccessToken) {
				Profile.fetchProfileForCurrentAccessToken();
			}
		};


		sFacebookProfileTracker = new ProfileTracker() {
			@Override
			protected void onCurrentProfileChanged(Profile oldProfile, final Profile newProfile) {
				if (newProfile == null) {
					// We logged out.  Remove all values from the preferences file.
					saveFacebookInfo(applicationContext, null, null);
				} else {
					// Get the email to save with profile
					GraphRequest request = GraphRequest.newMeRequest(
							AccessToken.getCurrentAccessToken(),
							(object, response) -> {
								// optString returns an empty string when the field is absent, and
								// saveFacebookInfo skips empty values, so a missing email keeps
								// any email saved earlier; a null response object passes null
								// instead.
								String email = object == null ? null : object.optString("email");

								saveFacebookInfo(applicationContext, newProfile, email);
							});
					// Only the email field is requested, because the id and name come from the
					// Profile itself.
					Bundle parameters = new Bundle();
					parameters.putString("fields", "email");
					request.setParameters(parameters);
					// The request runs asynchronously, so the preferences are written some time
					// after the profile change is reported.
					request.executeAsync();
				}
			}
		};

		// Fetches the profile for a token already present at startup, so the saved info is
		// refreshed without waiting for a token change.
		Profile.fetchProfileForCurrentAccessToken();
	}

	public enum FacebookConnectReason {
		SEE_WHOS_GOING,
		INVITE_FRIENDS
	}

	/**
	 * Posted when the saved facebook info changes.
	 */
	public static class FacebookStateChange {
	}

	/**
	 * Passes login results to the callback manager; start must have run first, because until then
	 * the field is null.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		sFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds a type-normal url to the avatar picture of the given facebook id, adding the
	 * current access token when there is one.
	 */
	@Nullable
	public static String buildFacebookIdAvatarUrl(@NonNull String facebookId) {
		final AccessToken accessToken = AccessToken.getCurrentAccessToken(); //This can be null
		StringBuilder builder = new StringBuilder();
		builder.append("https://graph.facebook.com/")
				.append(facebookId)
				.append("/picture?type=normal");
		// Without a current token the URL has no access_token parameter; with one, an id of 42
		// gives the path 42/picture?type=normal followed by &access_token= and the token.
		if(accessToken != null) {
			builder.append("&access_token=")
					.append(accessToken.getToken());
		}
		return builder.toString();
	}

	public static void connectToFacebook(Activity activity) {
		final LoginManager loginManager = LoginManager.getInstance();
		// Requests read access to the public profile and email; the result comes back through
		// onActivityResult.
		loginManager.logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
	}

	/**
	 * Listeners are notified from inside saveFacebookInfo and then again by the two posts below.
	 */
	public static void disconnectFromFacebook(Context context) {
		final LoginManager loginManager = LoginManager.getInstance();
		loginManager.logOut();
		saveFacebookInfo(context, null, null);
		AuthUtils.broadcastUserStateChange(false);
		EventBusHelper.getEventBus().post(new FacebookStateChange());
	}

	/**
	 * A null profile removes all three keys. A non-null profile writes only the values that are
	 * non-empty, so an empty name or email leaves the previously stored value in place rather than
	 * erasing it.
	 */
	public static void saveFacebookInfo(Context context, Profile profile, String email) {
		if (context == null) {
			// Logs with a new Exception to capture the call stack, then returns before any
			// broadcast is posted.
			ELog.e("context is null, can't save facebook info", new Exception());
			return;
		}
		final SharedPreferences prefs = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);

		final SharedPreferences.Editor edit = prefs.edit();
		if (profile != null) {
			if (!TextUtils.isEmpty(profile.getId()))
				edit.putString("facebook_user_id", profile.getId());
			if (!TextUtils.isEmpty(profile.getName()))
				edit.putString("facebook_name", profile.getName());
			if (email != null && !TextUtils.isEmpty(email))
				edit.putString("facebook_email", email);
		} else {
			edit.remove("facebook_user_id");
			edit.remove("facebook_name");
			edit.remove("facebook_email");
		}
		// apply writes to disk asynchronously, but the in-memory preferences already hold the new
		// values, so listeners that read them after the broadcast see the update.
		edit.apply();

		// Broadcast a user state change and a facebook state change so listeners can refresh.
		AuthUtils.broadcastUserStateChange(false);
		EventBusHelper.getEventBus().post(new FacebookStateChange());
	}

	/**
	 * Returns null whenever accessToken reports no login, even if an email is still stored.
	 */
	public static String getSavedFacebookUserEmail(Context context) {
		if (context != null && isLoggedInToFacebook()) {
			SharedPreferences prefs = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
			return prefs.getString("facebook_email", null);
		} else {
			return null;
		}
	}

	public static boolean isLoggedInToFacebook() {
		return accessToken() != null;
	}

	@Nullable
	public static String accessToken() {
		// The mock path skips the SDK entirely, including the expiry check below.
		if (sShouldMockToken) {
			return sMockFacebookToken;
		}

		final AccessToken accessToken = AccessToken.getCurrentAccessToken();
		// An expired token is treated like no token, so isLoggedInToFacebook turns false once the
		// token expires.
		if (accessToken == null || accessToken.isExpired()) {
			return null;
		}

		return accessToken.getToken();
	}
}

package com.callevik.utilities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.database.DatabaseHelper;
import com.callevik.attendee.database.PaymentCard;
import com.callevik.attendee.database.PaymentCardDao;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.database.UserAddress;
import com.callevik.attendee.utils.CallevikPermission;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps the signed-in account in the private "credentials" preferences file and posts each change
 * of it on the shared event bus.
 */
public class AuthUtils {
	public static final transient String TAG = AuthUtils.class.getSimpleName();

	/**
	 * Stores the authentication token to local storage
	 *
	 * @param context   A required context object
	 * @param authToken The new authentication token
	 * @param pushId    The new push id to be used on the server
	 * @param profile   An optional Profile object to store. Can be null
	 */
	public static void saveAuthToken(Context context, String authToken, String pushId, Profile profile) {
		if (context != null) {
			final SharedPreferences settings = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = settings.edit();

			// Reads check "is_authenticated" before the token, so this flag and "auth_token" must
			// be written together.
			editor.putBoolean("is_authenticated", true);
			editor.putString("auth_token", authToken);
			editor.apply();

			// A null profile leaves stored details untouched, but listeners still receive the
			// empty profile below.
			if (profile != null) {
				updateUserDetails(context, profile);
			}

			// A null push id keeps the previously saved one.
			saveEvbPushId(context, pushId);
			broadcastUserStateChange(context, profile);
		}
	}

	/**
	 * Updates the currently authenticated account's profile details in local storage.
	 *
	 * @param context A required context object
	 * @param profile A required Profile object to store
	 */
	public static void updateUserDetails(Context context, Profile profile) {
		final SharedPreferences settings = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = settings.edit();

		// Any profile field left out here is never cleared, because only purgeLocalUserStorage
		// wipes the file.
		editor.putBoolean("is_dirty", profile.isDirty());
		editor.putString("public_id", profile.getPublicId());
		editor.putString("first_name", profile.getFirstName());
		editor.putString("last_name", profile.getLastName());
		editor.putString("auth_email", profile.getEmail());
		if (profile.getProfileImage() != null) {
			editor.putString("auth_image", profile.getProfileImage().getUrl());
			editor.putString("auth_image_id", profile.getProfileImage().getId());
		} else {
			// Storing null removes the key, so a later read returns its default and no stale image
			// survives.
			editor.putString("auth_image", null);
			editor.putString("auth_image_id", null);
		}
		// Flags are stored as strings; getSavedProfile parses them back, and a missing key reads
		// as false.
		editor.putString("is_organizer", Boolean.toString(profile.isOrganizer()));
		editor.putString("is_subuser", Boolean.toString(profile.isSubuser()));

		UserAddress address = profile.getBillingAddress();
		// Without an address its old keys stay in place and getSavedProfile keeps returning the
		// old address.
		if (address != null) {
			editor.putString("billing_address_line1", address.getAddress1());
			editor.putString("billing_address_line2", address.getAddress2());
			editor.putString("billing_address_country", address.getCountry());
			editor.putString("billing_address_state", address.getState());
			editor.putString("billing_address_city", address.getCity());
			editor.putString("billing_address_zip", address.getZip());
		}
		address = profile.getShippingAddress();
		if (address != null) {
			editor.putString("shipping_address_line1", address.getAddress1());
			editor.putString("shipping_address_line2", address.getAddress2());
			editor.putString("shipping_address_country", address.getCountry());
			editor.putString("shipping_address_state", address.getState());
			editor.putString("shipping_address_city", address.getCity());
			editor.putString("shipping_address_zip", address.getZip());
		}

		// Keys look like "permission_" plus the lowercase enum name, so renaming a constant drops
		// its saved value.
		for (CallevikPermission perm : CallevikPermission.values()) {
			editor.putBoolean("permission_" + perm.name().toLowerCase(Locale.US), profile.hasPermission(perm));
		}

		editor.putString("ga_partner_id", profile.getGAPartnerId());
		editor.putString("push_identifier", profile.getPushIdentifier());

		editor.apply();

		broadcastUserStateChange(context, profile);
	}

	/**
	 * Save the push id used by the server for push notifications
	 *
	 * @param context A required context object
	 * @param pushId  The id of the new push identifier
	 */
	public static void saveEvbPushId(Context context, String pushId) {
		if (context != null && pushId != null) {
			final SharedPreferences settings = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = settings.edit();

			editor.putString("push_id", pushId);
			editor.apply();
		}
	}

	/**
	 * Helper method to update interested views about the currently logged in user's profile data
	 *
	 * @param context A required context object
	 * @param profile A User profile, or null if the user has logged out.
	 */
	public static void broadcastUserStateChange(Context context, @Nullable Profile profile) {
		// Subscribers always get a Profile and never null; logout shows up as EMPTY_PROFILE.
		if (profile == null) {
			profile = Profile.EMPTY_PROFILE;
		}

		EventBusHelper.getEventBus().post(profile);
	}

	/**
	 * Attempt to fetch the authentication token from local storage
	 *
	 * @param context A required context
	 * @return The saved token if it exists, null otherwise
	 */
	public static String getSavedAuthToken(Context context) {
		String token = null;

		if (context != null) {
			final SharedPreferences credentials = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
			final boolean isAuthed = credentials.getBoolean("is_authenticated", false);

			// A token left behind while the flag is false is ignored.
			if (isAuthed) {
				token = credentials.getString("auth_token", null);
			}
		}

		return token;
	}

	/**
	 * Checks if the user is logged in
	 *
	 * @param context A required context object
	 * @return true if the User is logged in, false otherwise
	 * @see AuthUtils#getSavedAuthToken(android.content.Context)
	 */
	public static boolean isLoggedIn(@NonNull Context context) {
		// An empty stored token also counts as logged out.
		return !TextUtils.isEmpty(getSavedAuthToken(context));
	}

	/**
	 * Builds the currently authenticated account's profile from local storage and the saved payment cards.
	 *
	 * @param context A required context object
	 * @return A Profile object describing the current saved profile
	 */
	public static Profile getSavedProfile(Context context) {
		final SharedPreferences settings = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
		final String publicId = settings.getString("public_id", null);
		final String firstName = settings.getString("first_name", null);
		final String lastName = settings.getString("last_name", null);
		final String email = settings.getString("auth_email", null);
		final String imageUrl = settings.getString("auth_image", null);
		final String imageId = settings.getString("auth_image_id", null);
		// parseBoolean(null) is false, so a profile that was never saved reads as neither
		// organizer nor subuser.
		final boolean isOrganizer = Boolean.parseBoolean(settings.getString("is_organizer", null));
		final boolean isSubUser = Boolean.parseBoolean(settings.getString("is_subuser", null));
		final boolean isDirty = settings.getBoolean("is_dirty", false);
		// Both addresses are always created, with null fields when nothing was stored.
		UserAddress billingAddress = new UserAddress();
		billingAddress.setAddress1(settings.getString("billing_address_line1", null));
		billingAddress.setAddress2(settings.getString("billing_address_line2", null));
		billingAddress.setCountry(settings.getString("billing_address_country", null));
		billingAddress.setState(settings.getString("billing_address_state", null));
		billingAddress.setCity(settings.getString("billing_address_city", null));
		billingAddress.setZip(settings.getString("billing_address_zip", null));

		UserAddress shippingAddress = new UserAddress();
		shippingAddress.setAddress1(settings.getString("shipping_address_line1", null));
		shippingAddress.setAddress2(settings.getString("shipping_address_line2", null));
		shippingAddress.setCountry(settings.getString("shipping_address_country", null));
		shippingAddress.setState(settings.getString("shipping_address_state", null));
		shippingAddress.setCity(settings.getString("shipping_address_city", null));
		shippingAddress.setZip(settings.getString("shipping_address_zip", null));

		// Map keys leave out the "permission_" prefix; values fall back to false.
		final Map<String, Boolean> permissions = new HashMap<>();
		for (CallevikPermission perm : CallevikPermission.values()) {
			permissions.put(perm.name().toLowerCase(Locale.US), settings.getBoolean("permission_" + perm.name().toLowerCase(Locale.US), false));
		}

		// On a database error the profile is built with null payment cards instead of failing.
		List<PaymentCard> paymentCards = null;
		try {
			paymentCards = PaymentCardDao.getDao(context).queryForAll();
		} catch (SQLException e) {
			ELog.w(TAG, "error fetching payment cards: " + e.getSQLState(), e);
		}
		final String gaId = settings.getString("ga_partner_id", null);
		final String pushIdentifier = settings.getString("push_identifier", null);
		final Profile profile = new Profile(publicId,
			firstName,
			lastName,
			email,
			isOrganizer,
			isSubUser,
			billingAddress,
			shippingAddress,
			paymentCards,
			permissions,
			imageId,
			imageUrl,
			gaId,
			pushIdentifier);
		// Dirty is only ever set here, never cleared, so a stored false keeps the constructor's
		// state.
		if (isDirty) {
			profile.setDirty();
		}
		return profile;
	}

	public static void purgeLocalUserStorage(Context context) {
		if (context != null) {
			final SharedPreferences settings = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
			// The clear is applied before updateUserDetails, so the empty profile's values are
			// what stay stored.
			settings.edit().clear().apply();
			// This also posts EMPTY_PROFILE, and clearUserState posts it a second time.
			updateUserDetails(context, Profile.EMPTY_PROFILE);
			DatabaseHelper.resetUserTables(context.getApplicationContext());
		}
	}

	@SuppressWarnings("ConstantConditions")
	private static void cancelAllNotifications(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancelAll();
	}

	/**
	 * Order: wipe storage and user tables, cancel notifications, then tell listeners the user is
	 * gone.
	 */
	public static void clearUserState(Context context) {
		purgeLocalUserStorage(context);
		cancelAllNotifications(context);
		broadcastUserStateChange(context, null);
	}
}

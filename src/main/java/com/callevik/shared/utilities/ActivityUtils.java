/*
 * Static helpers shared by activities. The discovery-location pair reads and writes one lowercased
 * string in the private "app_settings" preferences, and both treat "(not set)" as the empty value.
 * The two placeholder lookups share simpleStringHasher, so one event id picks the same index in
 * the image array and the tint array when the two arrays are equally long. The menu-icon overloads
 * chain from toolbar to menu to an explicit colour and recurse into submenus.
 */
package com.callevik.shared.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.callevik.shared.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Generic activity utilities, meaning ones that are not responsible for specific screen building
 */
public class ActivityUtils {

	/**
	 * Drawable alpha on the 0–255 scale; 77/255 is about 30% opacity, used for disabled icons.
	 */
	public static final int ICON_DISABLED_OPACITY = 77;
	public static final int ICON_ENABLED_OPACITY = 255;

    /**
     * Null or empty locations are stored as "(not set)". Other values are lowercased with
     * Locale.US so the stored value doesn't depend on the device language. apply() writes
     * asynchronously.
     */
    public static void saveGADiscoveryLocation(@NonNull Context context, @Nullable String location) {
        SharedPreferences prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String gaString = "(not set)";
        if (!TextUtils.isEmpty(location)) {
            gaString = location.toLowerCase(Locale.US);
        }
        editor.putString("ga_discovery_location", gaString);
        editor.apply();
    }

    /**
     * The default equals the saved placeholder, so an unsaved value and a saved empty location
     * read the same.
     */
    @NonNull
    public static String getGADiscoveryLocation(@NonNull Context context) {
        return context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getString("ga_discovery_location", "(not set)");
    }

	/**
	 * Example: "ab" sums to 97 + 98 = 195; with four placeholders, 195 % 4 = 3, which selects the
	 * fourth entry. A null or empty id hashes to 0 and gets the first entry. An empty array makes
	 * the modulo throw ArithmeticException.
	 */
	public static int getDiscoveryCardPlaceholder(Context context, String eventId) {
		TypedArray placeholders = context.getResources().obtainTypedArray(R.array.card_placeholders);
		// The hash is a signed byte sum and can be negative for non-ASCII ids, and Java's % keeps
		// the sign, so the absolute value keeps the index non-negative.
		int resIndex = (int) Math.abs(simpleStringHasher(eventId) % placeholders.length());
		int resourceId = placeholders.getResourceId(resIndex, 0);
		placeholders.recycle();
		return resourceId;
	}

    /**
     * A missing colour at the chosen index yields 0, the default passed to getColor.
     */
    @ColorInt
	public static int getDiscoveryCardPlaceholderTint(Context context, String eventId) {
		TypedArray placeholdersTint = context.getResources().obtainTypedArray(R.array.card_placeholder_tints);
		int resIndex = (int) Math.abs(simpleStringHasher(eventId) % placeholdersTint.length());
		@ColorInt int resourceId = placeholdersTint.getColor(resIndex, 0);
		placeholdersTint.recycle();
		return resourceId;
	}

    /**
     * True when the shorter screen side is at least 480 dp. For example, a 1080×1920 px screen at
     * density 3.0 gives 1080 / 3 = 360 dp, so the result is false.
     */
    private static boolean allowRotation(Context context) {
        android.util.DisplayMetrics m = context.getResources().getDisplayMetrics();
        return java.lang.Math.round(java.lang.Math.min(m.widthPixels, m.heightPixels) / m.density) >= 480;
    }

	public static void setMenuIconOpacity(@Nullable Toolbar toolbar) {
		if (toolbar != null && toolbar.getMenu() != null) {
			setMenuIconOpacity(toolbar.getContext(), toolbar.getMenu());
		}
	}

    /**
     * A null context skips everything. mutate() gives each icon its own drawable state, so the
     * tint and alpha don't carry over to other users of the same drawable. Disabled items get
     * alpha 77 and enabled items 255.
     */
    public static void setMenuIconOpacity(@Nullable Context context, Menu menu, int menuColor) {
        if (context != null) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item != null && item != null && item.getIcon() != null) {
                    Drawable dr = DrawableCompat.wrap(item.getIcon().mutate());
                    DrawableCompat.setTint(dr, menuColor);
                    dr.setAlpha(item.isEnabled() ? ICON_ENABLED_OPACITY : ICON_DISABLED_OPACITY);
                    item.setIcon(dr);
                }

                if (item != null && item.hasSubMenu()) {
                    setMenuIconOpacity(context, item.getSubMenu(), menuColor);
                }
            }
        }
    }

    public static void setMenuIconOpacity(@Nullable Context context, Menu menu) {
        if (context != null) {
            int color = ResUtils.getColor(context, R.attr.colorControlNormal);
            setMenuIconOpacity(context, menu, color);
        }
    }

	public static void doLogout(Context context) {
        AuthUtils.clearUserState(context);
		ScreenBuilder.resetStack(context);
	}

    /**
     * Below 480 dp the screen is pinned to portrait, unless a hardware keyboard is available, in
     * which case it follows the sensor. Larger screens leave orientation to the system.
     */
    public static void lockScreenOrientation(Activity activity) {
        // Prevent rotation on phones
        if (!allowRotation(activity)) {
            if (KeyboardUtils.isHardwareKeyboardAvailable(activity)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

	/**
	 * Only the country is checked, so any language with country US, such as es_US, counts.
	 */
	public static boolean isUsLocale() {
		return Locale.getDefault().getCountry().equalsIgnoreCase("US");
	}

	/**
	 * Sums the signed UTF-8 bytes into an int. ASCII bytes are positive, but the bytes of
	 * multi-byte characters are negative, so the sum can fall below zero. "ab" and "ba" give the
	 * same value.
	 */
	private static long simpleStringHasher(String input) {
		if (TextUtils.isEmpty(input)) {
			return 0;
		} else {
			byte[] data = input.getBytes(Charset.forName("utf8"));
			int output = 0;
			for (byte element : data) {
				output += element;
			}
			return output;
		}
	}

    /**
     * Folds the first seven bytes of the id's MD5 digest into a long, big-endian; 56 bits keep the
     * result non-negative. With leading bytes 0x01 and 0x02, the result goes to 1 and then to (1
     * << 8) + 2 = 258. Returns 0 after logging if MD5 or UTF-8 is unavailable.
     */
    public static long convertIdToLong(String id) {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(id.getBytes("UTF-8"));
            byte[] hash = digest.digest();
            long result = 0;
            for (int i = 0; i < hash.length  && i < 7; ++i) {
                result = (result << 8) + (hash[i] & 0xff);
            }

            return result;
        } catch (NoSuchAlgorithmException|UnsupportedEncodingException e) {
            // The MessageDigest and UTF-8 encoding should both be available on all
            // devices that would run this code
            ELog.e("Can't get MD5 digest or UTF-8 encoding", e);
        }

        return 0;
    }

	/**
	 * Checked exception thrown by CreditCardUtils.encryptPaymentData, carrying either a message or
	 * the underlying cause.
	 */
	public static class EncryptionException extends Exception {
		public EncryptionException(String detailMessage) {
			super(detailMessage);
		}

		public EncryptionException(Throwable throwable) {
			super(throwable);
		}
	}

	/**
	 * Runs only when config_enable_hockey is true. The UpdateManager class is looked up by name,
	 * so if it isn't on the classpath the failure is only logged at info level. invoke gets a null
	 * receiver because register is static.
	 */
	public static void registerHockey(Activity activity){
		if (activity.getResources().getBoolean(R.bool.config_enable_hockey)) {
			try {
				Class<?> updateManager = Class.forName("net.hockeyapp.android.UpdateManager");
				Method updateRegister = updateManager.getDeclaredMethod("register", Activity.class, String.class);
				updateRegister.invoke(null, activity, activity.getString(R.string.hockey_app_id));
				ELog.i("Hockey UpdateManager registered");
			} catch (ClassNotFoundException e) {
				ELog.i("Can't instantiate hockey", e);
			} catch (InvocationTargetException e) {
				ELog.i("Can't instantiate hockey", e);
			} catch (IllegalAccessException e) {
				ELog.i("Can't instantiate hockey", e);
			} catch (NoSuchMethodException e) {
				ELog.i("Can't instantiate hockey", e);
			}
		}
	}

	public static void unregisterHockey(Activity activity){

		if (activity.getResources().getBoolean(R.bool.config_enable_hockey)) {
			try {
				Class<?> updateManager = Class.forName("net.hockeyapp.android.UpdateManager");
				Method updateRegister = updateManager.getDeclaredMethod("unregister");
				updateRegister.invoke(null);
				ELog.i("Hockey UpdateManager unregistered");
			} catch (ClassNotFoundException e) {
				ELog.i("Can't instantiate hockey", e);
			} catch (InvocationTargetException e) {
				ELog.i("Can't instantiate hockey", e);
			} catch (IllegalAccessException e) {
				ELog.i("Can't instantiate hockey", e);
			} catch (NoSuchMethodException e) {
				ELog.i("Can't instantiate hockey", e);
			}
		}
	}

    /**
     * Opens the system app-details settings for this package through a "package:" URI; a null
     * activity does nothing.
     */
    public static void startAppSettingsScreen(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }
}

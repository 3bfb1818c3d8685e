/*
 * Static helpers for screens. Most of them read or write small values in three private
 * SharedPreferences files, named "search_settings", "credentials" and "app_settings", each under
 * fixed keys. Each setter has a matching getter, and the getter's default decides what "never
 * saved" reads as. Dialog helpers share one static field: showSingleDialog dismisses the dialog it
 * tracks before showing a new one, and dismisSingleDialog closes it. The rest covers menu icon
 * tinting, screen orientation rules, URL building, string hashing and formatting, and link spans
 * built from placeholder pairs in string resources.
 */
package com.callevik.attendee.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.callevik.attendee.database.OrganizerProfile;
import com.callevik.ngapi.R;
import com.callevik.ngapi.objects.BaseEventDetails;
import com.callevik.ngapi.objects.EncryptionKey;
import com.callevik.utilities.AuthUtils;
import com.callevik.utilities.ELog;
import com.callevik.utilities.GsonParcelable;
import com.callevik.utilities.SharedScreen;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class ActivityUtils {
    /**
     * 77 out of 255 is an alpha of about 30% for disabled icons; 255 is fully opaque.
     */
    public static final int ICON_DISABLED_OPACITY = 77;
    public static final int ICON_ENABLED_OPACITY = 255;
    /**
     * Placeholders come in pairs inside a string resource, and each pair encloses the text of one
     * link; see linkifyString.
     */
    public static final String LINKIFY_PLACEHOLDER = "%@";

    public static final String NBSP = "\u00A0";// non-breaking
    private static final String TAG = ActivityUtils.class.getSimpleName();
    /**
     * Matches runs of whitespace, including the non-breaking space, which \s does not cover;
     * collapseWhitespace turns each run into one space.
     */
    static final Pattern sWhitespaceRemover = Pattern.compile("[\\s\\u00A0\\n\\r]+");
    /**
     * This is the only dialog tracked by showSingleDialog. Because it is static, a dialog shown
     * from one activity is dismissed when another activity shows its own.
     */
    private static Dialog sDialog;

    public static String defaultLocationFilter(@NonNull Context context) {
        SharedPreferences discoverySettings = context.getSharedPreferences("search_settings",
                Context.MODE_PRIVATE);
        String savedLocation = discoverySettings.getString("discovery_location", "");
        // A stored empty string is treated the same as a missing value, so callers get null rather
        // than "".
        if (TextUtils.isEmpty(savedLocation)) {
            return null;
        }
        return savedLocation;
    }

    public static void setDefaultLocationFilter(@Nullable Context context, String latLon) {
        if (context != null) {
            SharedPreferences discoverySettings = context.getSharedPreferences("search_settings",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = discoverySettings.edit();
            editor.putString("discovery_location", latLon);
            editor.apply();
        }
    }

    public static List<String> discoveryCategories(@NonNull Context context) {
        SharedPreferences discoverySettings = context.getSharedPreferences("search_settings",
                Context.MODE_PRIVATE);
        String savedCategories = discoverySettings.getString("discovery_formats", "");

        if (TextUtils.isEmpty(savedCategories)) {
            return new ArrayList<>();
        }

        // The string was stored comma-joined by setDiscoveryCategories, so "1,2" reads back as
        // ["1","2"]. The list from Arrays.asList is fixed-size, unlike the ArrayList returned for
        // the empty case, so callers must not add to it.
        return Arrays.asList(savedCategories.split(","));
    }

    public static void setDiscoveryCategories(@NonNull Context context, List<String> categoryIds) {
        SharedPreferences discoverySettings = context.getSharedPreferences("search_settings",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = discoverySettings.edit();

        // A null list is saved as "", which discoveryCategories reads back as an empty list.
        if (categoryIds == null) {
            editor.putString("discovery_formats", "");
        } else {
            editor.putString("discovery_formats", TextUtils.join(",", categoryIds));
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getter called right after sees the new value.
        editor.apply();
    }

    public static boolean hasSeenDiscoveryCategories(@NonNull Context context) {
        return context.getSharedPreferences("search_settings", Context.MODE_PRIVATE).getBoolean(
                "discovery_formats_seen", false);
    }


    public static void setHasSeenDiscoveryCategories(@NonNull Context context, boolean hasSeen) {
        SharedPreferences discoverySettings = context.getSharedPreferences("search_settings",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = discoverySettings.edit();
        editor.putBoolean("discovery_formats_seen", hasSeen);
        editor.apply();
    }

    public static int ticketCount(@NonNull Context context) {
        SharedPreferences credentials = context.getSharedPreferences(
                "credentials", Context.MODE_PRIVATE);
        // -1 means no count has been stored, which keeps it distinct from a stored count of zero.
        return credentials.getInt("ticket_count", -1);
    }

    public static void setTicketCount(@NonNull Context context, int newCount) {
        SharedPreferences credentials = context.getSharedPreferences(
                "credentials", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = credentials.edit();
        editor.putInt("ticket_count", newCount);
        editor.apply();
    }

    public static void saveEncryptionKey(@NonNull Context context, @NonNull EncryptionKey encryptionKey) {
        SharedPreferences credentials = context.getSharedPreferences(
                "app_settings", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = credentials.edit();
        // The hash and PEM are saved under separate keys, and getEncryptionKey returns a key only
        // when both are present.
        editor.putString("encryption_key_hash", encryptionKey.getHash());
        editor.putString("encryption_key", encryptionKey.getPem());
        editor.apply();
    }

    @Nullable
    public static EncryptionKey getEncryptionKey(@NonNull Context context) {
        SharedPreferences credentials = context.getSharedPreferences(
                "app_settings", Context.MODE_PRIVATE);
        String hash = credentials.getString("encryption_key_hash", null);
        String pem = credentials.getString("encryption_key", null);
        // If either value is missing or empty, for example when only one was ever written, the
        // method returns null.
        if (!TextUtils.isEmpty(hash) && !TextUtils.isEmpty(pem)) {
            return new EncryptionKey(hash, pem);
        }
        return null;
    }

    public static void saveGADiscoveryLocation(@NonNull Context context, @Nullable String discoveryLocation) {
        SharedPreferences credentials = context.getSharedPreferences(
                "app_settings", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = credentials.edit();
        // The same "(not set)" string is the getter's default, so an empty location saved here
        // reads the same as one never saved.
        String toSet = "(not set)";
        if (!TextUtils.isEmpty(discoveryLocation)) {
            // Locale.US keeps the lowercasing the same on every device, whatever the user's
            // locale.
            toSet = discoveryLocation.toLowerCase(Locale.US);
        }
        editor.putString("ga_discovery_location", toSet);
        editor.apply();
    }

    @NonNull
    public static String getGADiscoveryLocation(@NonNull Context context) {
        SharedPreferences credentials = context.getSharedPreferences(
                "app_settings", Context.MODE_PRIVATE);
        return credentials.getString("ga_discovery_location", "(not set)");
    }

    /**
     * The same input always maps to the same placeholder. For example, "ab" hashes to 97+98=195,
     * and with five placeholders 195 % 5 gives index 0. The array must not be empty, or the modulo
     * divides by zero.
     */
    public static int getDiscoveryCardPlaceholder(@NonNull Context context, @NonNull String input) {
        TypedArray placeholders = context.getResources().obtainTypedArray(R.array.card_placeholders);
        // simpleStringHasher can be negative for non-ASCII input, because bytes are signed, so the
        // absolute value of the modulo is taken to keep the index non-negative.
        int salt = (int) Math.abs(simpleStringHasher(input) % placeholders.length());
        int placeholderId = placeholders.getResourceId(salt, 0);
        // The id is read before recycle, because the TypedArray must not be used after it is
        // recycled.
        placeholders.recycle();
        return placeholderId;
    }

    /**
     * raw must not be null. For example, "HELLO_world.foo" becomes "HELLO world.foo", splits into
     * three words, and is returned as "Hello World Foo".
     */
    public static String capitalize(String raw) {
        //converting underscores to spaces for readability
        String val = raw.replace("_", " ");
        // Splits on dots as well as whitespace, so "a.b_c" becomes "A B C". An empty segment, such
        // as one from a leading dot, is left as it is.
        String[] arr = val.split("[.\\s]+");
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].isEmpty()) {
                continue;
            }
            // The first character is uppercased and the rest is lowercased, both in the device's
            // default locale.
            arr[i] = arr[i].substring(0, 1).toUpperCase(Locale.getDefault()) + arr[i].substring(1).toLowerCase(Locale.getDefault());
        }
        return TextUtils.join(" ", arr);
    }

    public static boolean scheduleRestart(@NonNull Context ctx) {
        // FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces its extras with those
        // of the new intent.
        PendingIntent is = PendingIntent.getActivity(ctx, 0, ScreenBuilder.mainActivity(ctx), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // The RTC alarm fires about 500 ms from now to relaunch the main activity after the
        // process has exited below.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, is);

        // Exit the process shortly after the restart alarm is scheduled
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 500);
        Toast.makeText(ctx, "Restart is scheduled, please wait", Toast.LENGTH_LONG).show();
        // This always returns false, whatever happens above.
        return false;
    }

    /**
     * Only allow free orientation on devices whose smallest width is at least 480dp
     */
    public static boolean allowRotation(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        // Pixels are converted to dp by dividing the shorter side by density. A 1080x1920 screen
        // at density 3.0 gives 360, so rotation is not allowed; 1600x2560 at 2.0 gives 800, so it
        // is.
        return Math.round(Math.min(m.widthPixels, m.heightPixels) / m.density) >= 480;
    }

    public static void setMenuIconOpacity(@NonNull Toolbar toolbar) {
        setMenuIconOpacity(toolbar.getContext(), toolbar.getMenu());
    }

    /**
     * Tints the icons of the items in {@code menu} and its submenus and sets their opacity
     * depending on whether the item is enabled.
     *
     * @param menu menu whose items' icons should be have their opacity updated
     */
    public static void setMenuIconOpacity(@Nullable Context context, Menu menu) {
        if (context != null) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item != null && item.getIcon() != null) {
                    // mutate() gives this item its own drawable state, so the tint and alpha do
                    // not spread to other users of the same icon resource; wrap allows tinting on
                    // older platform versions.
                    Drawable dr = DrawableCompat.wrap(item.getIcon().mutate());
                    DrawableCompat.setTint(dr, ResUtils.getColor(context, R.attr.colorControlNormal));
                    dr.setAlpha(item.isEnabled() ? ICON_ENABLED_OPACITY : ICON_DISABLED_OPACITY);
                    item.setIcon(dr);
                }

                // Submenus are handled by recursion with the same context, so items nested at any
                // depth are updated.
                if (item != null && item.hasSubMenu()) {
                    setMenuIconOpacity(context, item.getSubMenu());
                }
            }
        }
    }

    public static int getTextColorSecondary(@NonNull Context context) {
        final TypedArray ta = context.obtainStyledAttributes(
                new int[]{android.R.attr.textColorSecondary});
        // If the theme does not define the attribute, the color defaults to opaque white.
        final int color = ta.getColor(0, 0xffffffff);
        ta.recycle();
        return color;
    }

    public static void promptForLogout(@NonNull Activity activity, final @NonNull Analytics.GACategory gaCategory) {
        // This checks for null at run time despite the annotation. The RuntimeException is passed
        // only so the log records a stack trace of the caller.
        if (activity == null) {
            ELog.e(TAG, "Call to logout with null activity", new RuntimeException("Call to logout with null activity"));
        } else {
            new CallevikDialogBuilder(activity)
                    .setMessage(R.string.logout_dialog_text)
                    .setPositiveButton(R.string.logout_dialog_logout_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The event is logged before the logout screen opens; the cancel
                            // button has no listener, so it only closes the dialog.
                            Analytics.logGAEvent(activity, gaCategory, Analytics.GAAction.LOGOUT);
                            new ScreenBuilder(SharedScreen.LOGOUT, new Referrer()).openAsMainView(activity);
                        }
                    })
                    .setNegativeButton(R.string.logout_dialog_cancel_button, null)
                    .create()
                    .show();
        }
    }

    public static void doLogout(Context context) {
        AuthUtils.clearUserState(context);
        ScreenBuilder.resetStack(context);
    }

    @Nullable
    public static String getCampaignRefCode(@Nullable Context context) {
        // The return values differ by case: a null context gives "", while a context with no
        // stored token gives null, so callers must handle both.
        if (context == null) {
            return "";
        }

        SharedPreferences credentials = context.getSharedPreferences(
                "credentials", Context.MODE_PRIVATE);

        String savedCampaignCode = credentials.getString("tracking_token", "");

        if (savedCampaignCode.length() > 0) {
            return savedCampaignCode;
        }

        return null;
    }

    public static void lockScreenOrientation(Activity context) {
        // Large screens rotate freely, devices with a hardware keyboard follow the sensor, and all
        // others are held in portrait.
        if (allowRotation(context)) {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else if (isHardwareKeyboardAvailable(context)) {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static boolean isUsLocale(Context context) {
        Locale locale = Locale.getDefault();
        // The country comes from Locale.getDefault(), not from the context, and is compared
        // without regard to case.
        return locale.getCountry().equalsIgnoreCase("US");
    }

    private static boolean isHardwareKeyboardAvailable(Activity activity) {
        // Any value other than KEYBOARD_NOKEYS counts as a keyboard, and that includes
        // KEYBOARD_UNDEFINED.
        return activity.getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS;
    }

    public static String getAppIndexingUrl(@NonNull Context context, @NonNull BaseEventDetails event) {
        // Events use the "/e/" segment and organizers use "/o/", each followed by the id.
        String lastUriSegment = "/e/" + event.getEventId();
        return getAppIndexingUrl(context, lastUriSegment);
    }

    public static String getAppIndexingUrl(@NonNull Context context, @NonNull OrganizerProfile organizer) {
        String lastUriSegment = "/o/" + organizer.getOrganizerId();
        return getAppIndexingUrl(context, lastUriSegment);
    }

    private static String getAppIndexingUrl(Context context, String lastUriSegment) {
        String packageName = context.getPackageName();
        return "android-app://" + packageName + "/https/www.tickets.example" + lastUriSegment;
    }

    public static String getOrganizerUrl(Context context, OrganizerProfile organizerProfile, Referrer referrer) {
        // A referrer, if given, is used through its toString; otherwise the stored campaign code
        // is used, which may be "" or null.
        return organizerProfile.getOrganizerUrlForAffiliate(context, referrer != null ? referrer.toString() : getCampaignRefCode(context));
    }

    public static boolean hasSeenOnboarding(@NonNull Context context) {
        return context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getBoolean("seen_onboarding", false);
    }

    public static void setSeenOnboarding(@NonNull Context context, boolean hasSeen) {
        SharedPreferences appSettings = context.getSharedPreferences("app_settings",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appSettings.edit();
        editor.putBoolean("seen_onboarding", hasSeen);
        editor.apply();
    }

    public static boolean hasDismissedFacebookCard(@NonNull Context context) {
        return SettingsUtils.getBoolean(context, SettingsUtils.BooleanKey.DISMISSED_FACEBOOK_CARD);
    }

    public static void setDismissedFacebookCard(@NonNull Context context, boolean dismissed) {
        SettingsUtils.setBoolean(context, SettingsUtils.BooleanKey.DISMISSED_FACEBOOK_CARD, dismissed);
    }

    public static boolean isNumber(String n) {
        boolean ret;
        try {
            if (n != null) {
                // Double.valueOf also accepts forms such as " 5 ", "1e3", "1f", "NaN", "Infinity"
                // and hex floats, so all of these count as numbers.
                Double.valueOf(n);
                ret = true;
            } else {
                ret = false;
            }
        } catch (NumberFormatException e) {
            ret = false;
        }
        return ret;
    }

    public static Dialog makeGenericErrorDialog(Activity activity, @StringRes int id) {
        return makeSimpleDialog(activity, R.string.whoops, id);
    }

    public static void showUniqueGenericErrorDialog(Activity activity, String message) {
        // Because the dialog goes through showSingleDialog, any dialog it tracks is dismissed
        // first.
        Dialog d = makeSimpleDialog(activity, R.string.whoops, message);
        showSingleDialog(activity, d);
    }

    public static Dialog makeSpinnerDialog(Activity activity, int strResId) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The view is inflated with no parent, because the dialog supplies its own container.
        View customSpinner = inflater.inflate(R.layout.custom_spinner_dialog, null, false);

        TextView text = (TextView) customSpinner.findViewById(android.R.id.title);
        text.setText(strResId);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(customSpinner)
                .setCustomTitle(null)
                .create();
        // The dialog cannot be closed by touching outside it or pressing back, so code must
        // dismiss it, for example with dismisSingleDialog after showUniqueSpinnerDialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showUniqueSpinnerDialog(Activity activity, @StringRes int id) {
        Dialog dialog = makeSpinnerDialog(activity, id);
        showSingleDialog(activity, dialog);
    }

    public static Dialog makeSimpleDialog(@NonNull Activity activity, @StringRes int title, @StringRes int message) {
        return new CallevikDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public static Dialog makeSimpleDialog(Activity activity, int title, String message) {
        return new CallevikDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public static void showSingleDialog(Activity activity, Dialog dialog) {
        // Nothing is shown or stored for a null or finishing activity. A null dialog still
        // replaces the tracked one after the previous dialog is dismissed.
        if (activity != null && !activity.isFinishing()) {
            dismisSingleDialog();
            sDialog = dialog;
            if (sDialog != null) {
                sDialog.show();
            }
        }
    }

    @Deprecated
    public static void dismisSingleDialog() {
        // Only a dialog that is showing is dismissed. Any exception from dismiss, such as one for
        // a window that is already gone, is swallowed.
        if (sDialog != null && sDialog.isShowing()) {
            try {
                sDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    public static void setDefaultCountryCode(Context context, String countryCode) {
        SharedPreferences credentials = context.getSharedPreferences(
                "credentials", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = credentials.edit();
        editor.putString("default_country_code", countryCode);
        editor.apply();
    }

    public static String getDefaultCountryCode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "credentials", Context.MODE_PRIVATE);
        // "US" is returned until a code has been saved.
        return prefs.getString("default_country_code", "US");
    }

    public static long simpleStringHasher(String toHash) {
        // Null and empty input both hash to 0.
        if (TextUtils.isEmpty(toHash)) {
            return 0;
        }
        byte[] b = toHash.getBytes(Charset.forName("utf8"));
        int result = 0;
        for (byte item : b) {
            // The sum of signed bytes ignores their order, so "ab" and "ba" both give 195. The int
            // sum is widened to long only on return.
            result += item;
        }
        return result;
    }

    // Folds the first 7 bytes of the MD5 digest of the id into a long
    public static long convertIdToLong(String s) {
        // Stays 0 if MD5 or UTF-8 is unavailable, because the exception is thrown before the loop
        // runs; a null s throws instead.
        long retVal = 0;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(s.getBytes("UTF-8"));
            byte[] longHash = md.digest();

            // Seven bytes fill 56 bits, so the result is never negative. For example, leading
            // bytes 0x01 and 0x02 give 1 and then 1*256+2=258.
            for (int i = 0; i < longHash.length && i < 7; i++) {
                retVal <<= 8;
                // The mask 0xFF stops sign extension, so a byte such as 0xF0 adds 240, not -16.
                retVal += (longHash[i] & 0xFF);
            }

        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            ELog.e(TAG, "Can't get MD5 digest or UTF-8 encoding", e);
        }
        return retVal;
    }

    public static Spannable linkifyString(Context context, @StringRes int stringId, int color, ClickableSpan... spans) {
        String str = context.getString(stringId);

        List<Integer> linkLocation = new ArrayList<>();
        // Each placeholder's index is recorded after all earlier ones have been removed, so
        // indexes refer to the final string. For "Read %@the terms%@ now", the first index is 5,
        // giving "Read the terms%@ now", and the second is 14, giving "Read the terms now".
        while (str.contains(LINKIFY_PLACEHOLDER)) {
            linkLocation.add(str.indexOf(LINKIFY_PLACEHOLDER));
            str = str.replaceFirst(LINKIFY_PLACEHOLDER, "");

            if ((linkLocation.size() % 2) == 0) {
                // Once we have an even number add Nbsp spaces to
                // the last segment. Get the last two link locations
                int offset = (linkLocation.size() / 2 - 1) * 2;
                int start = linkLocation.get(offset);
                int end = linkLocation.get(offset + 1);
                String toNbsp = str.substring(start, end);
                // Spaces inside the link become non-breaking spaces so the link text is not split
                // across lines. One character replaces one, so the recorded indexes stay valid.
                String replace = toNbsp.replace(" ", NBSP);
                str = str.substring(0, start) + replace + str.substring(end);
            }
        }

        Spannable spannable = new SpannableString(str);

        // The count must be exactly two placeholders per span. Otherwise the first span and the
        // color cover the whole text, which needs at least one span.
        if (linkLocation.size() != spans.length * 2) {
            ELog.e(TAG, "found " + linkLocation.size() + " placeholders in '" + str + "' and " + spans.length + " spans");
            spannable.setSpan(spans[0], 0, spannable.length(), 0);
            spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), 0);

        } else {
            for (ClickableSpan span : spans) {
                // Pairs are taken from the front, so the n-th span goes to the n-th placeholder
                // pair.
                int url1Start = linkLocation.remove(0);
                int url1End = linkLocation.remove(0);

                spannable.setSpan(span, url1Start, url1End, 0);
                spannable.setSpan(new ForegroundColorSpan(color), url1Start, url1End, 0);
            }
        }
        return spannable;
    }

    public static Drawable getRotateDrawable(final Context context, final Drawable d,
                                             final float angle) {
        // d must be a BitmapDrawable, or the cast throws ClassCastException.
        return new BitmapDrawable(context.getResources(),
                ((BitmapDrawable) d).getBitmap()) {
            @Override
            public void draw(final Canvas canvas) {
                // Each draw rotates about the bitmap's intrinsic center. save and restore keep the
                // rotation from affecting later drawing on the same canvas.
                canvas.save();
                canvas.rotate(angle, getIntrinsicWidth() / 2, getIntrinsicHeight() / 2);
                super.draw(canvas);
                canvas.restore();
            }
        };
    }

    public static void registerHockey(Activity activity) {
        // The call is made only when the resource flag is true. The class is found by name through
        // reflection, so it need not be present at build time.
        if (activity.getResources().getBoolean(R.bool.config_enable_hockey)) {
            try {
                Class<?> updateManager = Class.forName("net.hockeyapp.android.UpdateManager");
                Method initialize = updateManager.getDeclaredMethod("register", Activity.class, String.class);
                // register is static, so it is invoked on null with the activity and the app id
                // string.
                initialize.invoke(null, activity, activity.getString(R.string.hockey_app_id));
            } catch (ClassNotFoundException e) {
                // Hockey library is not bundled in this build
            } catch (InvocationTargetException e) {
                // Reflection failures other than a missing class are logged at info level and
                // otherwise ignored.
                ELog.i(TAG, "Can't instantiate hockey", e);
            } catch (IllegalAccessException e) {
                ELog.i(TAG, "Can't instantiate hockey", e);
            } catch (NoSuchMethodException e) {
                ELog.i(TAG, "Can't instantiate hockey", e);
            }
        }
    }

    public static void unregisterHockey(Activity activity) {
        // Uses the same flag and reflection lookup as registerHockey, calling the static
        // no-argument unregister.
        if (activity.getResources().getBoolean(R.bool.config_enable_hockey)) {
            try {
                Class<?> updateManager = Class.forName("net.hockeyapp.android.UpdateManager");
                Method unregister = updateManager.getDeclaredMethod("unregister");
                unregister.invoke(null);
            } catch (ClassNotFoundException e) {
                // Hockey library is not bundled in this build
            } catch (InvocationTargetException e) {
                ELog.i(TAG, "Can't instantiate hockey", e);
            } catch (IllegalAccessException e) {
                ELog.i(TAG, "Can't instantiate hockey", e);
            } catch (NoSuchMethodException e) {
                ELog.i(TAG, "Can't instantiate hockey", e);
            }
        }
    }

    /**
     * Copies the object through Gson; null stays null.
     */
    public static <T extends GsonParcelable> T parcelClone(T apiObject) {
        return apiObject == null ? null : (T) apiObject.clonewithGson();
    }

    public static class EncryptionException extends Exception {
        /**
         * Accepts either a message or a cause.
         */
        public EncryptionException(String detailMessage) {
            super(detailMessage);
        }

        public EncryptionException(Throwable throwable) {
            super(throwable);
        }
    }

    public static String collapseWhitespace(String title) {
        // A null title is returned as null. Runs are collapsed but the ends are not trimmed, so "
        // a \n b" becomes " a b".
        return title != null ? sWhitespaceRemover.matcher(title).replaceAll(" ") : title;
    }

    public static void startAppSettingsScreen(Activity activity) {
        if (activity != null) {
            // Opens the system details screen for this app's own package. A null activity does
            // nothing.
            final Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            final Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }
}

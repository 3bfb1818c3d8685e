package com.callevik.shared.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.callevik.shared.R;
import com.callevik.shared.objects.EncryptionKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Settings are split between three different stores:
 * <pre>
 * User settings and account details
 * App settings and flags
 * Discovery search settings
 * </pre>
 */
public class SettingsUtils {
    /**
     * Each flag names the store it lives in and the value returned when nothing has been written
     * yet; moving a flag to another store drops its saved value.
     */
    public enum BooleanKey {
        DISMISSED_FACEBOOK_CARD(Settings.APP, false),
        ORGANIZER_COLLECT_ATTENDEE_INFO(Settings.APP, true),

        /**
         * Showing the gross sales metrics.
         */
        ORGANIZER_SHOW_GROSS_SALES(Settings.APP, true),

        /**
         * Print tickets and RSVP lists
         */
        ORGANIZER_ENABLE_PRINTING(Settings.APP, false),
        ORGANIZER_PAYMENT_METHODS_CASH(Settings.APP, true),
        ORGANIZER_PAYMENT_METHODS_CREDIT_CARD(Settings.APP, true),
        ORGANIZER_PAYMENT_METHODS_CHECK(Settings.APP, false),
        ORGANIZER_PAYMENT_METHODS_PAYPAL(Settings.APP, false),
        ORGANIZER_PAYMENT_METHODS_VOUCHER(Settings.APP, false),
        ORGANIZER_PAYMENT_METHODS_OTHER(Settings.APP, false),
        ORGANIZER_PAYMENT_METHODS_CARD_READER(Settings.APP, true),

        /**
         * Android Pay is the default payment method if it's available.
         */
        ANDROID_PAY_DEFAULT(Settings.APP, false),

        NIGHT_MODE(Settings.APP, false),
        PLAY_SOUNDS(Settings.APP, true),

        /**
         * True if we've already asked the user whether they want to check all their handheld
         * devices in on load.
         */
        ASKED_ABOUT_CHECK_IN_ALL(Settings.USER, false),

        /**
         * Set to true if the organizer account has Groups assigned to events.
         * If Groups are supported then switch to the groups UI.
         */
        ORGANIZER_HAS_GROUPS(Settings.USER, false),

        /**
         * Launch a dialog if the user attempts to run the app on an Android version
         * not yet supported (tablets). This setting is used to prevent showing the
         * dialog more than once.
         */
        SHOW_UNSUPPORTED_DEVICE_DIALOG(Settings.USER, true),

        /**
         * If true, then this user has seen the create announcement text if they are an organizer
         * of an event that has attendees
         */
        SEEN_CREATE_ANNOUNCEMENT_FRAGMENT(Settings.APP, false),
        SEEN_BETA_ANNOUNCEMENT_FRAGMENT(Settings.APP,false),

        APP_RATED(Settings.APP, false),

        /**
         * Gate that determines whether to show the app rate form if events or attendees change.
         * Defaults to false (which NEVER shows the app rate fragment).
         */
        SHOW_ORGANIZER_APP_RATE_FRAGMENT(Settings.APP,false),

        /**
         * If true, the user has seen the coachmark around the Edit button
         */
        MY_EVENT_EDIT_COACH_PUBLISH_DIALOG_SHOWN(Settings.APP, false),

        /**
         * After a round of edits if the user has completed several edits and no longer
         * is limited by the description limit, show this coach mark.
         *
         * Only show once.
         */
        MY_EVENT_EDIT_COACH_DESCRIPTION_LIMIT_SHOWN(Settings.APP, false),

        /**
         * If set to true then the user has seen the list of formats the first time.
         */
        DISCOVERY_FORMATS_SEEN(Settings.SEARCH, false),

        /**
         * This flag tracks if a user has seen the structured content screen.
         */
        SEEN_STRUCTURED_CONTENT_FRAGMENT(Settings.APP, false),

        /**
         * Whether the splash video has been seen by the user or not.
         */
        SEEN_INTRO_SCREEN(Settings.APP, false),

        /**
         * This preference is set to true when the OnboardingActivity is seen by the user on his
         * first run of the app and false otherwise. It is stored in the application.
         */
        SEEN_ONBOARDING(Settings.APP, false);

        Settings mSettings;
        boolean mDefault;

        BooleanKey(Settings settings, boolean defaultValue) {
            mSettings = settings;
            mDefault = defaultValue;
        }
    }

    /**
     * No constants yet; the empty list before the semicolon keeps the enum compilable while the
     * typed accessors stay in place.
     */
    public enum IntegerKey {
        ;

        Settings mSettings;
        int mDefault;

        IntegerKey(Settings settings, int defaultValue) {
            mSettings = settings;
            mDefault = defaultValue;
        }
    }

    /**
     * String values have no per-key default; readers get null when unset unless they pass one in.
     */
    public enum StringKey {
        UNIQUE_DEVICE_IDENTIFIER(Settings.APP),
        DASHBOARD_GRAPH_GROUPING(Settings.USER),
        DASHBOARD_CHECKINS_GRAPH_GROUPING(Settings.USER),
        ORGANIZER_CODES_USE_HISTORY(Settings.USER),
        CHECK_IN_ALL_COUNT(Settings.USER),
        ORGANIZER_EVENT_PK(Settings.USER),
        MINIMUM_BUILD_WARNING(Settings.APP),
        USER_PROFILE(Settings.USER),
        DEFAULT_ORGANIZER(Settings.USER),

        PAYMENT_ENCRYPTION_KEY_HASH(Settings.APP),
        PAYMENT_ENCRYPTION_KEY(Settings.APP),

        /**
         * The discovery location the user has selected. Either their current location or
         * one they selected on the location preference fragment.
         */
        DISCOVERY_LOCATION(Settings.SEARCH),

        /**
         * A comma separated list of format categories that the user wants to see on the
         * discovery tab.
         */
        DISCOVERY_FORMATS(Settings.SEARCH),

        /**
         * The country code that the user has set as their default in settings
         */
        DEFAULT_COUNTRY_CODE(Settings.USER),

        /**
         * The number of times a user has skipped buyer details
         */
        SKIP_BUYER_DETAILS_COUNT(Settings.USER),

        /**
         * The referral string from Play Store Install referrer api. This is stored in the app.
         */
        GA_INSTALL_REFERRER(Settings.APP);

        Settings mSettings;

        StringKey(Settings settings) {
            mSettings = settings;
        }
    }

    public static final String KEY_PREFERENCE_ENABLE_ANNOUCEMENT = "preference_enable_annoucements";

    public static final String KEY_PREFERENCE_EVENT_REMINDER = "preference_enable_event_reminder";

    public enum Settings {
        /**
         * User settings, account details
         */
        USER,
        /**
         * App settings and flags
         */
        APP,

        /**
         * Flags for discovery search settings
         */
        SEARCH
    }

    /**
     * Get a boolean value
     */
    public static boolean getBoolean(Context context, BooleanKey key) {
        final SharedPreferences sp = context.getSharedPreferences(getStoreName(key.mSettings), Context.MODE_PRIVATE);
        // The preference key is the constant name lowercased with Locale.US, e.g. SEEN_ONBOARDING
        // becomes "seen_onboarding"; renaming a constant orphans its stored value, and a
        // locale-dependent lowercase would produce different keys on some devices.
        return sp.getBoolean(key.toString().toLowerCase(Locale.US), key.mDefault);
    }

    public static void setBoolean(Context context, BooleanKey key, boolean set) {
        final SharedPreferences sp = context.getSharedPreferences(getStoreName(key.mSettings), Context.MODE_PRIVATE);
        sp.edit().putBoolean(key.toString().toLowerCase(Locale.US), set).apply();
    }

    /**
     * Get an integer value
     */
    public static int getInteger(Context context, IntegerKey key) {
        final SharedPreferences sp = context.getSharedPreferences(getStoreName(key.mSettings), Context.MODE_PRIVATE);
        return sp.getInt(key.toString().toLowerCase(Locale.US), key.mDefault);
    }

    public static void setInteger(Context context, IntegerKey key, int set) {
        final SharedPreferences sp = context.getSharedPreferences(getStoreName(key.mSettings), Context.MODE_PRIVATE);
        sp.edit().putInt(key.toString().toLowerCase(Locale.US), set).apply();
    }

    /**
     * Gets the String value of a {@link StringKey}. Returns null if the value doesn't exist.
     * @param context
     * @param key
     * @return The value for the key, null if the value doesn't exist.
     */
    @Nullable
    public static String getString(Context context, StringKey key) {
        final SharedPreferences sp = context.getSharedPreferences(getStoreName(key.mSettings), Context.MODE_PRIVATE);
        // Null, not an empty string, signals an unset key so callers can tell "never stored" from
        // "stored empty".
        return sp.getString(key.toString().toLowerCase(Locale.US), null);
    }

    /**
     * Gets the String value of a {@link StringKey} with a default value
     *
     * @param context
     * @param key
     * @param defaultValue
     * @return The value for the key, {@code defaultValue} if the value doesn't exist.
     */
    @Nullable
    public static String getString(Context context, StringKey key, String defaultValue) {
        // Only a missing value falls back; a stored empty string is returned as is.
        String value = getString(context, key);
        return (value == null) ? defaultValue : value;
    }

    @Deprecated
    public static String getString(Context context, Settings settings, String key) {
        final SharedPreferences sp = context.getSharedPreferences(getStoreName(settings), Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    public static void setString(Context context, StringKey key, @Nullable String set) {
        final SharedPreferences sp = context.getSharedPreferences(getStoreName(key.mSettings), Context.MODE_PRIVATE);
        // Writing null through the editor removes the key, so a later getString returns null
        // again.
        sp.edit().putString(key.toString().toLowerCase(Locale.US), set).apply();
    }

    @Deprecated
    public static void setString(Context context, Settings settings, String key, String set) {
        final SharedPreferences sp = context.getSharedPreferences(getStoreName(settings), Context.MODE_PRIVATE);
        sp.edit().putString(key, set).apply();
    }

    /**
     * Get an enumeration stored in the preferences in a type safe manner
     * @param context
     * @param key
     * @param enumClass
     * @param <T>
     * @return the value of the enumeration or {@code defaultValue} if the returned value is null
     * or not a member of {@code enumClass}
     */
    @NonNull
    public static <T extends Enum<T>> T getEnum(Context context, StringKey key, Class<T> enumClass, T defaultValue) {
        @Nullable T val = getEnum(context, key, enumClass);
        return val != null ? val : defaultValue;
    }

    /**
     * Get an enumeration stored in the preferences in a type safe manner
     * @param context
     * @param key
     * @param enumClass
     * @param <T>
     * @return the value of the enumeration or {@code null} if the returned value is not a member
     * of {@code enumClass}
     */
    @Nullable
    public static <T extends Enum<T>> T getEnum(Context context, StringKey key, Class<T> enumClass) {
        final SharedPreferences sp = context.getSharedPreferences(getStoreName(key.mSettings), Context.MODE_PRIVATE);
        String value = sp.getString(key.toString().toLowerCase(Locale.US), null);
        T e = null;
        try {
            // valueOf matches the exact constant name, so the stored text must be what setEnum
            // wrote; a null value throws NullPointerException and an unknown name throws
            // IllegalArgumentException, and both become a null result.
            e = Enum.valueOf(enumClass, value);
        } catch (IllegalArgumentException | NullPointerException ignored) {}
        return e;
    }

    /**
     * Store an enumeration value in the preferences in a type safe manner
     * @param context
     * @param key
     * @param set
     */
    public static void setEnum(Context context, StringKey key, Enum set) {
        final SharedPreferences sp = context.getSharedPreferences(getStoreName(key.mSettings), Context.MODE_PRIVATE);
        // Stores set.toString(); an enum that overrides toString would write a name valueOf cannot
        // read back. A null set throws here.
        sp.edit().putString(key.toString().toLowerCase(Locale.US), set.toString()).apply();
    }

    /**
     * Clear a store of settings. If {@code store} is null then the default shared preferences
     * are cleared.
     *
     * @param context
     * @param store   Which store, or null for the default shared preferences
     */
    public static void clearSettings(Context context, Settings store) {
        // A null store clears PreferenceManager's default preferences, which none of the typed
        // keys here use.
        if (store == null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
        } else {
            context.getSharedPreferences(getStoreName(store), Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    @NonNull
    protected static String getStoreName(Settings settings) {
        final String storeName;
        // These file names hold data already on devices; changing one leaves earlier settings
        // behind in the old file.
        switch (settings) {
            case USER:
                storeName = "credentials";
                break;
            case APP:
                storeName = "app_settings";
                break;
            case SEARCH:
                storeName = "search_settings";
                break;
            default:
                // Reached only if a Settings constant is added without a file name here.
                throw new AssertionError("Unknown settings store");
        }
        return storeName;
    }

    /**
     * Type of switch, use {@link #NONE} to not display a switch on the row.
     */
    public enum SwitchType {
        SWITCH,
        CHECKBOX,
        RADIO,
        NONE
    }

    public interface SettingsClickListener {
        /**
         * Called when a row is clicked.
         * @param settingsRow The row that was clicked
         * @param checked The checked state of the row after the click
         */
        void onClick(SettingsRow settingsRow, boolean checked);
    }

    /**
     * A settings row that may have a switch view.
     */
    public static class SettingsRow extends RecyclerView.ViewHolder {

        ImageView mIcon;
        TextView mTitle;
        TextView mSubtitle;
        CheckBox mCheckbox;
        CompoundButton mSwitchView;
        RadioButton mRadioView;
        ImageView mImageView;
        SwitchType mSwitchType;

        public SettingsRow(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_row, parent, false));
            mIcon = (ImageView)itemView.findViewById(android.R.id.icon);
            mTitle = (TextView)itemView.findViewById(android.R.id.text1);
            mSubtitle = (TextView)itemView.findViewById(android.R.id.text2);
            mCheckbox = (CheckBox)itemView.findViewById(R.id.settings_row_checkbox);
            mSwitchView = (CompoundButton)itemView.findViewById(R.id.settings_row_switch);
            mRadioView = (RadioButton)itemView.findViewById(R.id.settings_row_radio);
            mImageView = (ImageView)itemView.findViewById(R.id.settings_row_image);

            // Don't restore checkboxes from bundle, we handle the state
            mCheckbox.setSaveEnabled(false);
            mSwitchView.setSaveEnabled(false);
            mRadioView.setSaveEnabled(false);
        }

        /**
         * Stores the type so the row click knows how to toggle; NONE hides every control including
         * the image button.
         */
        public void setSwitchType(SwitchType type) {
            mSwitchType = type;
            switch (type) {
                case SWITCH:
                    mCheckbox.setVisibility(View.GONE);
                    mRadioView.setVisibility(View.GONE);
                    mImageView.setVisibility(View.GONE);
                    mSwitchView.setVisibility(View.VISIBLE);
                    break;
                case CHECKBOX:
                    mSwitchView.setVisibility(View.GONE);
                    mRadioView.setVisibility(View.GONE);
                    mImageView.setVisibility(View.GONE);
                    mCheckbox.setVisibility(View.VISIBLE);
                    break;
                case RADIO:
                    mCheckbox.setVisibility(View.GONE);
                    mSwitchView.setVisibility(View.GONE);
                    mImageView.setVisibility(View.GONE);
                    mRadioView.setVisibility(View.VISIBLE);
                    break;
                default:
                    mCheckbox.setVisibility(View.GONE);
                    mSwitchView.setVisibility(View.GONE);
                    mRadioView.setVisibility(View.GONE);
                    mImageView.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Sets a click listener on the entire row
         */
        public void setCheckedListener(final SettingsClickListener listener) {
            if (listener == null) {
                itemView.setOnClickListener(null);
            } else {
                // The toggle runs before the listener so it receives the new state; the sound is
                // picked after from that same state.
                itemView.setOnClickListener(v -> {
                    switch (mSwitchType) {
                        case NONE:
                            listener.onClick(SettingsRow.this, isChecked());
                            MediaManager.getInstance().play(v.getContext(), R.raw.sound_click);
                            break;
                        case RADIO:
                            // A radio row only ever turns on when clicked; unchecking it is left
                            // to whoever manages the group.
                            setChecked(true, true);
                            listener.onClick(SettingsRow.this, isChecked());
                            MediaManager.getInstance().play(v.getContext(), R.raw.sound_check);
                            break;
                        case CHECKBOX:
                            setChecked(!isChecked(), true);
                            listener.onClick(SettingsRow.this, isChecked());
                            MediaManager.getInstance().play(v.getContext(), isChecked() ? R.raw.sound_check : R.raw.sound_uncheck);
                            break;
                        case SWITCH:
                            setChecked(!isChecked(), true);
                            listener.onClick(SettingsRow.this, isChecked());
                            MediaManager.getInstance().play(v.getContext(), isChecked() ? R.raw.sound_switch_on : R.raw.sound_switch_off);
                            break;
                    }
                });
            }
        }

        /**
         * Returns {@code true} if the either switch, checkbox or radio is checked.
         *
         * @return {@code true} if the switch, checkbox, or radio is checked
         */
        public boolean isChecked() {
            // All three controls are set together by setChecked, so any one of them reflects the
            // row's state even when hidden.
            return mCheckbox.isChecked() || mSwitchView.isChecked() || mRadioView.isChecked();
        }

        public void setChecked(boolean checked, boolean animate) {
            mCheckbox.setChecked(checked);
            mSwitchView.setChecked(checked);
            mRadioView.setChecked(checked);
            // Skipping the animation is used for the first bind so a row does not visibly flip on
            // screen.
            if (!animate) {
                // Jump straight to the new states without animating
                mCheckbox.jumpDrawablesToCurrentState();
                mSwitchView.jumpDrawablesToCurrentState();
                mRadioView.jumpDrawablesToCurrentState();
            }
        }

        public void setEnabled(boolean b) {
            mCheckbox.setEnabled(b);
            mSwitchView.setEnabled(b);
            mRadioView.setEnabled(b);
        }

        public View getView() {
            return itemView;
        }

        public void setSubtitle(String s) {
            if (TextUtils.isEmpty(s)) {
                mSubtitle.setVisibility(View.GONE);
            } else {
                mSubtitle.setVisibility(View.VISIBLE);
                mSubtitle.setText(s);
            }
        }

        public void addImageButton(@DrawableRes int imageRes, View.OnClickListener clickHandler) {
            mImageView.setImageResource(imageRes);
            mImageView.setOnClickListener(clickHandler);
            mImageView.setVisibility(View.VISIBLE);
        }

        public void setTitle(String title) {
            if (TextUtils.isEmpty(title)) {
                mTitle.setVisibility(View.GONE);
            } else {
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(title);
            }
        }

        public void hideControls() {
            mCheckbox.setVisibility(View.GONE);
            mSwitchView.setVisibility(View.GONE);
            mRadioView.setVisibility(View.GONE);
            mImageView.setVisibility(View.GONE);
        }

        public void setIconDrawable(@DrawableRes int drawableRes) {
            // Zero is the null resource id and hides the icon.
            if (drawableRes == 0) {
                mIcon.setVisibility(View.GONE);
            } else {
                mIcon.setImageResource(drawableRes);
                mIcon.setVisibility(View.VISIBLE);
            }
        }

        public CheckBox getCheckbox() {
            return mCheckbox;
        }
    }

    public static SettingsRow addSettingsRow(ViewGroup parent,
                                             int iconId, int titleRes, int subtitleRes, SwitchType type,
                                             boolean checked, SettingsClickListener onClick) {
        // A resource id of 0 means no text; it becomes null and the matching view is hidden.
        return addSettingsRow(parent, iconId,
                titleRes == 0 ? null : parent.getContext().getString(titleRes),
                subtitleRes == 0 ? null : parent.getContext().getString(subtitleRes),
                type, checked, onClick);
    }

    public static SettingsRow addSettingsRow(ViewGroup parent,
                                             int iconId, String title, String subtitle, SwitchType type,
                                             boolean checked, SettingsClickListener onClick) {
        SettingsRow holder = new SettingsRow(parent);
        if (title != null) {
            holder.mTitle.setText(title);
        } else {
            holder.mTitle.setVisibility(View.GONE);
        }

        if (subtitle != null) {
            holder.mSubtitle.setText(subtitle);
        } else {
            holder.mSubtitle.setVisibility(View.GONE);
        }

        // Unlike setIconDrawable, any id that is not positive hides the icon.
        if (iconId > 0) {
            holder.mIcon.setImageResource(iconId);
        } else {
            holder.mIcon.setVisibility(View.GONE);
        }

        // The type must be set before the first click because the listener switches on it; the
        // initial state is applied without animation.
        holder.setCheckedListener(onClick);
        holder.setSwitchType(type);
        holder.setChecked(checked, false);
        parent.addView(holder.getView());
        return holder;
    }

    /**
     * Convenience method to add a settings section
     * @param wrapper A wrapper for the section, typically a scroll view. Subviews will be added
     *                to the wrapper view.
     * @return The handle used to add rows to the section
     */
    public static LinearLayout addSettingsSection(final ViewGroup wrapper, @Nullable String title) {
        LinearLayout list = (LinearLayout) LayoutInflater.from(wrapper.getContext()).inflate(R.layout.settings_section, wrapper, false);
        TextView titleView = (TextView) list.findViewById(R.id.settings_title);
        // Only null hides the title; an empty string keeps an empty visible title.
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        wrapper.addView(list);
        return list;
    }

    public static void addVersionSection(ViewGroup wrapper,
                                          @Nullable View.OnClickListener click) {
        Context context = wrapper.getContext();
        LinearLayout list = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.settings_version_section, wrapper, false);
        TextView titleView = (TextView) list.findViewById(R.id.settings_title);
        titleView.setText(context.getString(R.string.app_label));

        TextView versionView = (TextView) list.findViewById(R.id.settings_version);
        try {
            // Shows the version name and, in parentheses, the version code, e.g. "... 4.2 (4200)"
            // when versionName is 4.2 and versionCode is 4200.
            String version = context.getString(R.string.settings_app_version_category_name, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName) + " (" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + ")";
            versionView.setText(version);
            wrapper.addView(list);
        } catch (PackageManager.NameNotFoundException e) {
            // Don't add the section
        }

        if (click != null) {
            list.setOnClickListener(click);
        }
    }

    /**
     * Set the list of discovery categories the user wants to see by their IDs.
     *
     * @param context
     * @param categoryIds the category
     */
    public static void setDiscoveryCategories(Context context, @NonNull List<String> categoryIds) {
        List<String> selected = new ArrayList<>(categoryIds);
        // Sorting makes the stored string independent of selection order, so the same set of ids
        // always yields the same value, e.g. [b, a] is stored as "a,b".
        Collections.sort(selected);
        setString(context, StringKey.DISCOVERY_FORMATS,TextUtils.join(",", selected));
    }

    public static List<String> discoveryCategories(Context context) {
        String categoryIds = getString(context,StringKey.DISCOVERY_FORMATS);
        // Both unset and empty values give an empty mutable list.
        if (TextUtils.isEmpty(categoryIds)) {
            return new ArrayList<>();
        } else {
            // Arrays.asList returns a fixed-size list backed by the array; adding or removing
            // throws.
            return Arrays.asList(categoryIds.split(","));
        }
    }

    /**
     * The key and its hash are written as two separate applies; a reader between them may see only
     * one.
     */
    public static void savePaymentEncryptionKey(Context context, EncryptionKey key) {
        setString(context, StringKey.PAYMENT_ENCRYPTION_KEY, key.getPem());
        setString(context, StringKey.PAYMENT_ENCRYPTION_KEY_HASH, key.getHash());
    }

    public static EncryptionKey getPaymentEncryptionKey(Context context) {
        String hash = getString(context, StringKey.PAYMENT_ENCRYPTION_KEY_HASH);
        String pem = getString(context, StringKey.PAYMENT_ENCRYPTION_KEY);
        // A key is rebuilt only when both parts are present and non-empty; otherwise null is
        // returned.
        if (!TextUtils.isEmpty(hash) && !TextUtils.isEmpty(pem)) {
            return new EncryptionKey(hash, pem);
        }
        return null;
    }
}

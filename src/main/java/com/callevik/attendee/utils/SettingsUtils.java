/*
 * Reads and writes typed settings in two private SharedPreferences files, and builds the views of
 * a settings screen. Each BooleanKey and StringKey carries a Settings value that picks the file:
 * APP goes to app_settings and USER to credentials. Its preference key is the constant's name in
 * lower case, so NIGHT_MODE is stored as night_mode. The view helpers inflate sections and rows
 * and add them to a caller's ViewGroup. addSettingsSection returns a container to pass as
 * rowWrapper to addSettingsRow, which returns a SettingsRow holder for later changes to text,
 * icon, checked and enabled state.
 */
package com.callevik.attendee.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.callevik.ngapi.R;

import java.util.Locale;

public class SettingsUtils {

    /**
     * Preference file names. Every getter and setter maps Settings.APP to the first and
     * Settings.USER to the second.
     */
    public static final String APP_SETTINGS = "app_settings";
    public static final String CREDENTIALS = "credentials";

    /**
     * Boolean settings, each bound to a file and to the value getBoolean returns when the key has
     * never been written. Renaming a constant changes its stored key, so values saved under the
     * old name are no longer read.
     */
    public enum BooleanKey {

        DISMISSED_FACEBOOK_CARD(Settings.APP, false),

        ORGANIZER_COLLECT_ATTENDEE_INFO(Settings.APP, true),
        ORGANIZER_SHOW_GROSS_SALES(Settings.APP, true),
        ORGANIZER_ENABLE_PRINTING(Settings.APP, false),
        ORGANIZER_PAYMENT_METHODS_CASH(Settings.APP, true),
        ORGANIZER_PAYMENT_METHODS_CREDIT_CARD(Settings.APP, true),
        ORGANIZER_PAYMENT_METHODS_CHECK(Settings.APP, false),
        ORGANIZER_PAYMENT_METHODS_PAYPAL(Settings.APP, false),
        ORGANIZER_PAYMENT_METHODS_VOUCHER(Settings.APP, false),
        ORGANIZER_PAYMENT_METHODS_OTHER(Settings.APP, false),
        ORGANIZER_PAYMENT_METHODS_CARD_READER(Settings.APP, true),
        ANDROID_PAY_DEFAULT(Settings.APP, false),
        NIGHT_MODE(Settings.APP, false),
        PLAY_SOUNDS(Settings.APP, true),

        ASKED_ABOUT_CHECK_IN_ALL(Settings.USER, false),
        ORGANIZER_HAS_GROUPS(Settings.USER, false),

        SHOW_UNSUPPORTED_DEVICE_DIALOG(Settings.USER, true);

        Settings mSettings;
        boolean mDefault;

        BooleanKey(Settings settings, boolean defaultValue) {
            mSettings = settings;
            mDefault = defaultValue;
        }

    }

    /**
     * String settings. These have no default, so getString and getEnum return null for a key that
     * was never written. Renaming a constant changes its stored key, as with BooleanKey.
     */
    public enum StringKey {
        UNIQUE_DEVICE_IDENTIFIER(Settings.APP),
        DASHBOARD_GRAPH_GROUPING(Settings.USER),
        DASHBOARD_CHECKINS_GRAPH_GROUPING(Settings.USER),
        ORGANIZER_CODES_USE_HISTORY(Settings.USER),
        CHECK_IN_ALL_COUNT(Settings.USER),
        ORGANIZER_EVENT_PK(Settings.USER);

        Settings mSettings;

        StringKey(Settings settings) {
            mSettings = settings;
        }
    }

    public enum Settings {
        APP,
        USER
    }

    public static boolean getBoolean(Context context, BooleanKey key) {
        SharedPreferences prefs = context.getSharedPreferences(key.mSettings == Settings.APP ? APP_SETTINGS : CREDENTIALS, Context.MODE_PRIVATE);
        return prefs.getBoolean(key.toString().toLowerCase(Locale.US), key.mDefault);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * getBoolean right after this call sees the new value.
     */
    public static void setBoolean(Context context, BooleanKey key, boolean set) {
        SharedPreferences prefs = context.getSharedPreferences(key.mSettings == Settings.APP ? APP_SETTINGS : CREDENTIALS, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key.toString().toLowerCase(Locale.US), set).apply();
    }

    public static String getString(Context context, StringKey key) {
        SharedPreferences prefs = context.getSharedPreferences(key.mSettings == Settings.APP ? APP_SETTINGS : CREDENTIALS, Context.MODE_PRIVATE);
        return prefs.getString(key.toString().toLowerCase(Locale.US), null);
    }

    /**
     * Uses the key exactly as given, without the lowercasing the StringKey overload applies. It
     * reads a StringKey's value only when passed the lowercased name.
     */
    @Deprecated
    public static String getString(Context context, Settings settingsType, String key) {
        SharedPreferences prefs = context.getSharedPreferences(settingsType == Settings.APP ? APP_SETTINGS : CREDENTIALS, Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }

    public static void setString(Context context, StringKey key, String set) {
        SharedPreferences prefs = context.getSharedPreferences(key.mSettings == Settings.APP ? APP_SETTINGS : CREDENTIALS, Context.MODE_PRIVATE);
        prefs.edit().putString(key.toString().toLowerCase(Locale.US), set).apply();
    }

    /**
     * Writes under the raw key as given; see the deprecated getString for how this matches
     * StringKey keys.
     */
    @Deprecated
    public static void setString(Context context, Settings settingsType, String key, String set) {
        SharedPreferences prefs = context.getSharedPreferences(settingsType == Settings.APP ? APP_SETTINGS : CREDENTIALS, Context.MODE_PRIVATE);
        prefs.edit().putString(key, set).apply();
    }


    /**
     * Falls back to defaultValue whenever the nullable overload yields null, so the result is
     * non-null as long as defaultValue is.
     */
    @NonNull
    public static <T extends Enum<T>> T getEnum(Context context, SettingsUtils.StringKey key, Class<T> clazz, T defaultValue) {
        T val = getEnum(context, key, clazz);
        return val != null ? val : defaultValue;
    }

    /**
     * Returns null both when nothing is stored and when the stored text names no constant of
     * clazz. Enum.valueOf throws NullPointerException for a null name and IllegalArgumentException
     * for an unknown one, and both are swallowed here.
     */
    @Nullable
    public static <T extends Enum<T>> T getEnum(Context context, SettingsUtils.StringKey key, Class<T> clazz) {
        SharedPreferences prefs = context.getSharedPreferences(key.mSettings == SettingsUtils.Settings.APP ?
                SettingsUtils.APP_SETTINGS : SettingsUtils.CREDENTIALS, Context.MODE_PRIVATE);
        String val = prefs.getString(key.toString().toLowerCase(Locale.US), null);
        T result = null;

        try {
            // Matching is exact and case-sensitive against the constant names: a stored "FOO" maps
            // to a constant FOO, while "foo" yields null.
            result = Enum.valueOf(clazz, val);
        } catch (IllegalArgumentException | NullPointerException ignored) {

        }

        return result;
    }

    /**
     * Stores set.toString(), while getEnum parses with Enum.valueOf, which matches name(). The
     * round trip therefore holds only for enums whose toString returns the name.
     */
    public static void setEnum(Context context, StringKey key, Enum set) {
        SharedPreferences prefs = context.getSharedPreferences(key.mSettings == Settings.APP ? APP_SETTINGS : CREDENTIALS, Context.MODE_PRIVATE);
        prefs.edit().putString(key.toString().toLowerCase(Locale.US), set.toString()).apply();
    }

    /**
     * Which control a settings row shows, and how a tap on the row changes its checked state.
     */
    public enum SwitchType {
        SWITCH,
        CHECKBOX,
        RADIO,
        NONE
    }

    /**
     * Resolves the string resource ids, treating 0 as no text. It then delegates to the String
     * overload, which hides the title or subtitle when it is null.
     */
    public static SettingsRow addSettingsRow(ViewGroup rowWrapper, int iconId, int titleId, int subtitleId, SwitchType type, boolean initialChecked, SettingsClickListener l) {
        String title = null;
        if (titleId != 0) {
            title = rowWrapper.getContext().getString(titleId);
        }
        String subtitle = null;
        if (subtitleId != 0) {
            subtitle = rowWrapper.getContext().getString(subtitleId);
        }

        return addSettingsRow(rowWrapper, iconId, title, subtitle, type, initialChecked, l);
    }

    /**
     * Builds a row, fills in or hides its parts, wires the click behaviour for the given
     * SwitchType, sets the initial state and appends the row to rowWrapper. Title and subtitle are
     * hidden only when null, so an empty string leaves them visible. An iconId of 0 or less hides
     * the icon.
     */
    public static SettingsRow addSettingsRow(ViewGroup rowWrapper, int iconId, String title, String subtitle, SwitchType type, boolean initialChecked, SettingsClickListener l) {

        final SettingsRow holder = new SettingsRow(rowWrapper);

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

        if (iconId > 0) {
            holder.mIcon.setImageResource(iconId);
        } else {
            holder.mIcon.setVisibility(View.GONE);
        }

        // Without a listener no click handler is set on the row, so tapping it changes nothing.
        // The listener is told the new state after the toggle and before the sound resource is
        // passed to MediaManager's play.
        if (l != null) {
            final SettingsClickListener onClick = l;
            final SwitchType st = type;
            holder.getView().setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // NONE reports the current state without changing it. CHECKBOX and
                            // SWITCH flip it, so a row that was off reports true. RADIO always
                            // sets it on, so a second tap on a selected radio row still reports
                            // true.
                            switch (st) {
                                case NONE:
                                    onClick.onClick(holder, holder.isChecked());
                                    MediaManager.getInstance().play(v.getContext(), R.raw.sound_click);
                                    break;
                                case CHECKBOX:
                                    holder.setChecked(!holder.isChecked());
                                    onClick.onClick(holder, holder.isChecked());
                                    MediaManager.getInstance().play(v.getContext(), holder.isChecked() ? R.raw.sound_check : R.raw.sound_uncheck);
                                    break;
                                case RADIO:
                                    holder.setChecked(true);
                                    onClick.onClick(holder, holder.isChecked());
                                    MediaManager.getInstance().play(v.getContext(), R.raw.sound_check);
                                    break;
                                case SWITCH:
                                    holder.setChecked(!holder.isChecked());
                                    onClick.onClick(holder, holder.isChecked());
                                    MediaManager.getInstance().play(v.getContext(), holder.isChecked() ? R.raw.sound_switch_on : R.raw.sound_switch_off);
                                    break;
                            }
                        }
                    }
            );
        }

        // Shows exactly one of the three controls, or none for NONE. It also hides the image
        // button, which addImageButton can show later.
        switch (type) {
            case RADIO:
                holder.mCheckbox.setVisibility(View.GONE);
                holder.mSwitchView.setVisibility(View.GONE);
                holder.mImageView.setVisibility(View.GONE);
                holder.mRadioView.setVisibility(View.VISIBLE);
                break;
            case CHECKBOX:
                holder.mSwitchView.setVisibility(View.GONE);
                holder.mRadioView.setVisibility(View.GONE);
                holder.mImageView.setVisibility(View.GONE);
                holder.mCheckbox.setVisibility(View.VISIBLE);
                break;
            case SWITCH:
                holder.mCheckbox.setVisibility(View.GONE);
                holder.mRadioView.setVisibility(View.GONE);
                holder.mImageView.setVisibility(View.GONE);
                holder.mSwitchView.setVisibility(View.VISIBLE);
                break;
            case NONE:
            default:
                holder.mCheckbox.setVisibility(View.GONE);
                holder.mSwitchView.setVisibility(View.GONE);
                holder.mRadioView.setVisibility(View.GONE);
                holder.mImageView.setVisibility(View.GONE);
                break;
        }

        // Runs after the click handler is attached but does not trigger it, because setChecked on
        // the controls does not fire the row's OnClickListener. It sets all three controls, not
        // only the visible one.
        holder.setChecked(initialChecked);

        rowWrapper.addView(holder.getView());

        return holder;
    }

    /**
     * Receives the row and its checked state after a tap has been applied.
     */
    public interface SettingsClickListener {
        public void onClick(SettingsRow row, boolean isChecked);
    }

    /**
     * Inflates a section without attaching it, adds it to addTo and returns it as the container
     * for its rows. A null title hides the header text.
     */
    public static LinearLayout addSettingsSection(ViewGroup addTo, String title) {
        LinearLayout section = (LinearLayout) LayoutInflater.from(addTo.getContext()).inflate(R.layout.settings_section, addTo, false);
        TextView titleTextView = (TextView) section.findViewById(R.id.settings_title);
        if (title == null) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        addTo.addView(section);
        return section;
    }

    /**
     * Shows the app label and a version line made of the formatted versionName followed by the
     * versionCode in parentheses. For example, versionName 2.1 and versionCode 45 give the
     * formatted 2.1 text plus " (45)".
     */
    public static void addVersionSection(ViewGroup addTo, @Nullable View.OnClickListener onClickListener) {

        Context context = addTo.getContext();

        LinearLayout section = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.settings_version_section, addTo, false);
        TextView titleTextView = (TextView) section.findViewById(R.id.settings_title);
        titleTextView.setText(context.getString(R.string.app_label));
        TextView versionTextView = (TextView) section.findViewById(R.id.settings_version);

        try {
            // Package info is looked up for this app's own package, and the section is added to
            // addTo only when that lookup succeeds.
            String versionNumber = context.getString(R.string.settings_app_version_category_name, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName) + " (" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + ")";
            versionTextView.setText(versionNumber);
            addTo.addView(section);
        } catch (PackageManager.NameNotFoundException nnnfe) {

        }

        if (onClickListener != null) {
            section.setOnClickListener(onClickListener);
        }

    }

    /**
     * Holds the views of one inflated settings row. All three toggle controls exist in every row
     * whatever its SwitchType, and setChecked and setEnabled act on all of them so the visible one
     * and isChecked agree.
     */
    public static class SettingsRow {
        View mRow;
        ImageView mIcon;
        TextView mTitle;
        TextView mSubtitle;
        CheckBox mCheckbox;
        CompoundButton mSwitchView;
        RadioButton mRadioView;
        ImageView mImageView;

        public SettingsRow(ViewGroup rowWrapper) {
            // Inflated without attaching; addSettingsRow adds the view to rowWrapper.
            mRow = LayoutInflater.from(rowWrapper.getContext()).inflate(R.layout.settings_row, rowWrapper, false);
            mIcon = (ImageView) mRow.findViewById(android.R.id.icon);
            mTitle = (TextView) mRow.findViewById(android.R.id.text1);
            mSubtitle = (TextView) mRow.findViewById(android.R.id.text2);
            mCheckbox = (CheckBox) mRow.findViewById(R.id.settings_row_checkbox);
            mSwitchView = (CompoundButton) mRow.findViewById(R.id.settings_row_switch);
            mRadioView = (RadioButton) mRow.findViewById(R.id.settings_row_radio);
            mImageView = (ImageView) mRow.findViewById(R.id.settings_row_image);
            // Turns off saved-state restore for the toggles. Every row inflates the same view ids,
            // so state restored by id would not stay with its own row; checked state comes only
            // from setChecked.
            mCheckbox.setSaveEnabled(false);
            mSwitchView.setSaveEnabled(false);
            mRadioView.setSaveEnabled(false);
        }

        /**
         * True if any control is checked; after setChecked all three hold the same value.
         */
        public boolean isChecked() {
            return mCheckbox.isChecked() || mSwitchView.isChecked() || mRadioView.isChecked();
        }

        public void setChecked(boolean isChecked) {
            mCheckbox.setChecked(isChecked);
            mSwitchView.setChecked(isChecked);
            mRadioView.setChecked(isChecked);
        }

        public void setEnabled(boolean enabled) {
            mCheckbox.setEnabled(enabled);
            mSwitchView.setEnabled(enabled);
            mRadioView.setEnabled(enabled);
        }

        /**
         * Unlike addSettingsRow, which hides the subtitle only for null, this also hides it for an
         * empty string. It shows the subtitle again for non-empty text.
         */
        public void setSubtitle(String subtitle) {
            if (TextUtils.isEmpty(subtitle)) {
                mSubtitle.setVisibility(View.GONE);
            } else {
                mSubtitle.setVisibility(View.VISIBLE);
                mSubtitle.setText(subtitle);
            }
        }

        /**
         * Shows the trailing image with its own click listener, separate from the row's listener.
         * A later hideControls hides it again along with the toggles.
         */
        public void addImageButton(@DrawableRes int drawableRes, View.OnClickListener onClickListener) {
            mImageView.setImageResource(drawableRes);
            mImageView.setOnClickListener(onClickListener);
            mImageView.setVisibility(View.VISIBLE);
        }

        public View getView() {
            return mRow;
        }

        public CheckBox getCheckbox() {
            return mCheckbox;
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

        /**
         * A resource id of 0 hides the icon; any other value sets and shows it.
         */
        public void setIconDrawable(@DrawableRes int iconDrawableRes) {
            if (iconDrawableRes == 0) {
                mIcon.setVisibility(View.GONE);
            } else {
                mIcon.setImageResource(iconDrawableRes);
                mIcon.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Plain preference key strings, used as given rather than derived from an enum constant's
     * name.
     */
    public static final String KEY_PREFERENCE_ENABLE_ANNOUCEMENT = "preference_enable_annoucements";
    public static final String KEY_PREFERENCE_EVENT_REMINDER = "preference_enable_event_reminder";

}

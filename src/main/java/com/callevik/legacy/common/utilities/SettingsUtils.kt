/*
 * Typed keys over three SharedPreferences files. Each enum entry names its store, and its stored
 * name is the entry name lower-cased in Locale.US, so DISMISSED_FACEBOOK_CARD is read from
 * app_settings under dismissed_facebook_card. The companion's getters and setters all open the
 * file through getStoreName and write with apply, which updates memory at once and returns before
 * the disk write ends. recordUseAppTimestamp and appInactiveTooLong work on ACTIVE_APP_TIMESTAMP
 * together: the second can report inactivity only after the first has run. clearSettings empties
 * one named store, or the default preferences file when given null.
 */
package com.callevik.legacy.common.utilities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.annotation.CheckResult
import com.callevik.legacy.common.utilities.SettingsUtils.Settings.APP
import com.callevik.legacy.common.utilities.SettingsUtils.Settings.SEARCH
import com.callevik.legacy.common.utilities.SettingsUtils.Settings.USER
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The nested enums are the keys; the companion holds every read and write.
 */
class SettingsUtils {

    /**
     * Each key names the store it lives in and the value returned when it has never been written.
     * Changing a default affects every install where the key is still unset.
     */
    enum class BooleanKey constructor(internal var settings: Settings, internal var default: Boolean) {
        /**
         * Renaming an entry changes its stored name, so a value written under the old name is no
         * longer read and the default comes back.
         */
        DISMISSED_FACEBOOK_CARD(APP, false),
        ORGANIZER_COLLECT_ATTENDEE_INFO(APP, false),
        ORGANIZER_SHOW_GROSS_SALES(APP, true),
        ORGANIZER_ENABLE_MOD_ON_SELL(APP, false),
        ORGANIZER_ENABLE_PRINTING(APP, false),
        ORGANIZER_PAYMENT_METHODS_CASH(APP, true),
        ORGANIZER_PAYMENT_METHODS_CREDIT_CARD(APP, true),
        ORGANIZER_PAYMENT_METHODS_CHECK(APP, false),
        ORGANIZER_PAYMENT_METHODS_PAYPAL(APP, false),
        ORGANIZER_PAYMENT_METHODS_VOUCHER(APP, false),
        ORGANIZER_PAYMENT_METHODS_OTHER(APP, false),
        ORGANIZER_PAYMENT_METHODS_CARD_READER(APP, true),
        ORGANIZER_PAYMENT_METHODS_MERCADO_PAGO_POINT(APP, false),
        ORGANIZER_PAYMENT_METHODS_PAYPAL_HERE(APP, false),
        ORGANIZER_PAYMENT_METHODS_MANUAL_COMP(APP, false),
        ORGANIZER_PAYPAL_HERE_DEVICE_SHOULD_AUTOCONNECT(APP, false),
        /**
         * This entry lives in the search store, so clearSettings(SEARCH) resets it together with
         * the search location keys.
         */
        ATTENDEE_SEARCH_GOOGLE_ASK_GPS(SEARCH, false),
        NIGHT_MODE(APP, false),
        PLAY_SOUNDS(APP, true),
        ASKED_ABOUT_CHECK_IN_ALL(USER, false),
        SHOW_UNSUPPORTED_DEVICE_DIALOG(USER, true),
        APP_RATED(APP, false),
        SHOW_ORGANIZER_APP_RATE_FRAGMENT(APP, false),
        MY_EVENT_EDIT_COACH_PUBLISH_DIALOG_SHOWN(APP, false),
        MY_EVENT_EDIT_COACH_DESCRIPTION_LIMIT_SHOWN(APP, false),
        SEEN_STRUCTURED_CONTENT_FRAGMENT(APP, false),
        SEEN_INTRO_SCREEN(APP, false),
        SEEN_DESTINATION_ONBOARDING(APP, false),
        FACEBOOK_FEED_CARD_DISMISSED(USER, false),
        IS_ANY_UNREAD_NOTIFICATION(USER, false),
        SENT_POST_LOGIN_TICKET_COUNT(USER, false),
        SEEN_FOLLOW_NOTIFICATION_DIALOG(USER, false),
        TORCH_ENABLED_ON_LAST_USE(APP, false),
        ANALYTICS_VIEWER(APP, false),
        ATTENDEE_SHOW_DEBUG_ROW(APP, true),
        ATTENDEE_STARTUP_ONBOARDING_SHOWN(APP, false),
        ATTENDEE_POST_LOGIN_ONBOARDING_SHOWN(USER, false),
        IN_APP_ANNOUNCEMENT_SHOWN(APP, false),
        LEAKCANARY_ENABLEMENT(APP, false),
        STRICT_MODE(APP, false);
    }

    /**
     * Every integer key lives in the credentials store and reads as 0 until written.
     */
    enum class IntegerKey constructor(internal var settings: Settings,
                                      internal var default: Int) {
        TICKET_HEADER_DISMISS_TIMESTAMP(USER, 0),
        VISIT_FEED_COUNT(USER, 0),
        SELL_CHECK_IN_ALL_COUNT(USER, 0),
        ORGANIZER_PROFILE_FOLLOW_DESCRIPTION_COUNT(USER, 0);
    }

    /**
     * The default is given as an Int and widened to Long. Every key uses -1, so appInactiveTooLong
     * treats an unset timestamp as "never recorded".
     */
    enum class LongKey constructor(internal var settings: Settings,
                                   defaultValue: Int) {
        BARCODE_ACTIVITY_LOG_LAST_SYNC(USER, -1),
        ATTENDEE_TICKETS_CHANGE_TIMESTAMP(APP, -1),
        ACTIVE_APP_TIMESTAMP(APP, -1),
        ONE_TAP_LAST_TIME_CANCELLED(APP, -1);
        /**
         * getLong returns this widened default for an absent key, and appInactiveTooLong writes it
         * back to reset the timestamp, for example -1 becomes -1L.
         */
        var default: Long = defaultValue.toLong()
            internal set
    }

    enum class FloatKey constructor(internal var settings: Settings, var default: Float) {
        LAST_KNOWN_LATITUDE(USER, 999.9f),
        LAST_KNOWN_LONGITUDE(USER, 999.9f);
    }

    /**
     * String keys have no per-key default; callers pass one to getString or receive null.
     */
    enum class StringKey constructor(internal var settings: Settings) {
        /**
         * These keys also serve getEnum and setEnum, which store an enum constant's toString text
         * under them.
         */
        UNIQUE_DEVICE_IDENTIFIER(APP),
        DASHBOARD_GRAPH_GROUPING(USER),
        DASHBOARD_CHECKINS_GRAPH_GROUPING(USER),
        ORGANIZER_CODES_USE_HISTORY(USER),
        ORGANIZER_EVENT_PK(USER),
        MINIMUM_BUILD_WARNING(APP),
        USER_PROFILE(USER),
        DESTINATION_ONBOARDING_TAGS(APP),
        PAYMENT_ENCRYPTION_KEY_HASH(APP),
        PAYMENT_ENCRYPTION_KEY(APP),
        DEFAULT_COUNTRY_CODE(USER),
        SKIP_BUYER_DETAILS_COUNT(USER),
        SEARCH_LOCATION(SEARCH),
        SEARCH_LOCATION_SLUG(SEARCH),
        EXTERNAL_LOCATION(SEARCH),
        SEARCH_LOCATION_TYPE(SEARCH),
        GA_INSTALL_REFERRER(APP),
        ORGANIZATION_ID(USER),
        LAST_USED_QR_SCANNER(APP),
        DASHBOARD_DISPLAY_SETTINGS(USER),
        CREDIT_CARD_READER(USER),
        DEVICE_NAME(USER),
        DEEPLINK_ACTION(USER),
        OBJECT_ID(USER),
        HAS_CONTACTS(USER),
        USER_ENCRYPTED_ID(USER),
    }

    /**
     * getStoreName's when covers every constant, so a new constant here will not compile until it
     * is given a file name there.
     */
    enum class Settings { USER, APP, SEARCH }

    /**
     * Intervals are in milliseconds. DEBUG_ONLY is 60,000 ms, one minute.
     */
    enum class InactiveInterval(maxInactiveInterval: Long) {
        DEBUG_ONLY(1000L * 60L),
        /**
         * 30 days is 2,592,000,000 ms, more than Int can hold (2,147,483,647), so the factors are
         * Long literals.
         */
        DEFAULT_INTERVAL(1000L * 60L * 60L * 24L * 30L);// 30 Days
        internal var maxInterval: Long = maxInactiveInterval
    }

    companion object {
        /**
         * These file names are where existing values live on the device. Changing a returned
         * string makes previously stored values for that store unreachable.
         */
        internal fun getStoreName(settings: Settings): String =
                when (settings) {
                    APP -> "app_settings"
                    USER -> "credentials"
                    SEARCH -> "search_settings"
                }

        @JvmStatic
        fun recordUseAppTimestamp(context: Context) {
            // Date().time is wall-clock epoch milliseconds, so changing the device clock shifts
            // what appInactiveTooLong compares against.
            setLong(context, LongKey.ACTIVE_APP_TIMESTAMP, Date().time)
        }

        /**
         * Returns true only when a timestamp has been recorded (greater than 0, which rules out
         * the -1 default) and now is past it plus the interval. For example, with a timestamp of
         * 1,000,000 and DEBUG_ONLY, a call at 1,060,001 gives true and one at 1,060,000 gives
         * false. A true result also resets the timestamp to -1, so later calls give false until
         * recordUseAppTimestamp runs again.
         */
        @JvmStatic
        fun appInactiveTooLong(context: Context, inactiveInterval: InactiveInterval) : Boolean =
            (getLong(context, LongKey.ACTIVE_APP_TIMESTAMP) > 0 && Date().time > getLong(context, LongKey.ACTIVE_APP_TIMESTAMP) + inactiveInterval.maxInterval).also { appIsInactive ->
                if (appIsInactive) setLong(context, LongKey.ACTIVE_APP_TIMESTAMP, LongKey.ACTIVE_APP_TIMESTAMP.default)
            }

        /**
         * An unwritten name gives the key's default. A value stored under that name with another
         * type makes SharedPreferences throw ClassCastException.
         */
        @JvmStatic
        @CheckResult
        fun getBoolean(context: Context, key: BooleanKey): Boolean {
            return context.getSharedPreferences(getStoreName(key.settings), Activity.MODE_PRIVATE)
                    .getBoolean(key.toString().lowercase(Locale.US), key.default)
        }

        /**
         * apply updates the in-memory map before returning, so a getBoolean right after sees the
         * new value even before it reaches disk.
         */
        @JvmStatic
        fun setBoolean(context: Context, key: BooleanKey, set: Boolean) {
            context.getSharedPreferences(getStoreName(key.settings), Activity.MODE_PRIVATE)
                    .edit()
                    .putBoolean(key.toString().lowercase(Locale.US), set)
                    .apply()
        }

        /** Reads the flag on the given dispatcher (the debug screen passes its IO one). */
        suspend fun getBoolean(context: Context, key: BooleanKey, dispatcher: CoroutineDispatcher): Boolean =
            withContext(dispatcher) { getBoolean(context, key) }

        /** Stores the flag on the given dispatcher. */
        suspend fun setBoolean(context: Context, key: BooleanKey, set: Boolean, dispatcher: CoroutineDispatcher) =
            withContext(dispatcher) { setBoolean(context, key, set) }

        @JvmStatic
        fun getInteger(context: Context, key: IntegerKey): Int {
            return context.getSharedPreferences(getStoreName(key.settings), Activity.MODE_PRIVATE)
                    .getInt(key.toString().lowercase(Locale.US), key.default)
        }

        @JvmStatic
        fun setInteger(context: Context, key: IntegerKey, set: Int) {
            context.getSharedPreferences(getStoreName(key.settings), Activity.MODE_PRIVATE)
                    .edit()
                    .putInt(key.toString().lowercase(Locale.US), set)
                    .apply()
        }

        /**
         * An unwritten name gives the key's widened default, -1 for every LongKey.
         */
        @JvmStatic
        fun getLong(context: Context, key: LongKey): Long {
            return context.getSharedPreferences(getStoreName(key.settings), Activity.MODE_PRIVATE)
                    .getLong(key.toString().lowercase(Locale.US), key.default)
        }

        @JvmStatic
        @SuppressLint("ApplySharedPref")
        fun setLong(context: Context, key: LongKey, set: Long) {
            context.getSharedPreferences(getStoreName(key.settings), Activity.MODE_PRIVATE)
                    .edit()
                    .putLong(key.toString().lowercase(Locale.US), set)
                    .apply()
        }

        /**
         * No default exists for string keys, so an unwritten name gives null.
         */
        @JvmStatic
        @CheckResult
        fun getString(context: Context, key: StringKey): String? {
            return context.getSharedPreferences(getStoreName(key.settings), Activity.MODE_PRIVATE)
                    .getString(key.toString().lowercase(Locale.US), null)
        }

        @JvmStatic
        @CheckResult
        fun getString(context: Context, key: StringKey, defaultValue: String): String {
            // An empty stored string is returned as is; only an absent key yields defaultValue.
            return getString(context, key) ?: defaultValue
        }

        /**
         * A null value removes the name, as Editor.putString does with null, so later reads give
         * null or the caller's default.
         */
        @JvmStatic
        fun setString(context: Context, stringKey: StringKey, value: String?) {
            context.getSharedPreferences(getStoreName(stringKey.settings), Activity.MODE_PRIVATE)
                    .edit()
                    .putString(stringKey.toString().lowercase(Locale.US), value)
                    .apply()
        }

        /**
         * Both an unset key and stored text that names no constant of enumClass fall through to
         * defaultValue. For example, text "x" when enumClass has only X returns defaultValue.
         */
        @JvmStatic
        @CheckResult
        fun <T : Enum<T>> getEnum(context: Context, key: StringKey, enumClass: Class<T>, defaultValue: T): T {
            return getEnum(context, key, enumClass) ?: defaultValue
        }

        /**
         * Returns null both when nothing is stored and when the stored text matches no constant of
         * enumClass.
         */
        private fun <T : Enum<T>> getEnum(context: Context, key: StringKey, enumClass: Class<T>): T? {
            // Context.MODE_PRIVATE here and Activity.MODE_PRIVATE elsewhere are the same inherited
            // constant, so every accessor opens the same file.
            val serializedValue = context.getSharedPreferences(
                getStoreName(key.settings),
                Context.MODE_PRIVATE
            ).getString(key.toString().lowercase(Locale.US), null)

            return try {
                // When the key is absent, serializedValue is null and the !! throws
                // NullPointerException. That exception is caught below, so it counts as "no
                // value".
                java.lang.Enum.valueOf(enumClass, serializedValue!!)
            } catch (exception: IllegalArgumentException) {
                // valueOf throws this for text that names no constant, and the match is
                // case-sensitive.
                null
            } catch (exception: NullPointerException) {
                null
            }
        }

        /**
         * Stores set.toString(), which for an enum without its own toString is the constant name
         * that getEnum's valueOf reads back.
         */
        @JvmStatic
        fun setEnum(context: Context, key: StringKey, set: Enum<*>) {
            context.getSharedPreferences(getStoreName(key.settings), Activity.MODE_PRIVATE)
                    .edit()
                    .putString(key.toString().lowercase(Locale.US), set.toString())
                    .apply()
        }

        /**
         * Null clears the default preferences file, which is not app_settings, credentials or
         * search_settings. A named store clears its whole file, keys of every type at once.
         */
        @JvmStatic
        fun clearSettings(context: Context, store: Settings?) {
            if (store == null) {
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .clear()
                        .apply()
            } else {
                context.getSharedPreferences(getStoreName(store), Activity.MODE_PRIVATE)
                        .edit()
                        .clear()
                        .apply()
            }
        }

        /**
         * Returns the same file the typed accessors use, so raw reads and writes must use the
         * lower-cased entry names for both sides to agree.
         */
        @JvmStatic
        fun getSharedPreferences(context: Context, settings: Settings): SharedPreferences =
                context.getSharedPreferences(getStoreName(settings), Activity.MODE_PRIVATE)
    }
}

/*
 * Tracks when cached data was last refreshed and decides whether it is stale. Each record is
 * stored in shared preferences as "version:timestamp", pairing the value of getPackageVersionCode
 * with the time in milliseconds. markRefreshCompleted writes the record, and needsRefresh and
 * hasEverFetched read it back through TimeoutData.parse. Records keyed by a Timeout entry live in
 * the USER or APP settings store. The overloads taking a raw timeout and a name always use the
 * USER store and ignore the app version.
 */
package com.callevik.legacy.common.utilities

import android.content.Context
import android.content.SharedPreferences
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class RefreshUtils {

    /**
     * Each entry holds its freshness window in milliseconds, and userCredential picks the USER
     * store over the APP store. No entry overrides invalidateOnAppChange, so all of them go stale
     * when the version changes.
     */
    enum class Timeout(
        private val timeout: Long,
        val userCredential: Boolean = false,
        val invalidateOnAppChange: Boolean = true
    ) {
        PUSH_TOKEN(TimeUnit.DAYS.toMillis(1), true),
        /**
         * This is the only entry with userCredential false, so it is kept in the APP store.
         */
        SERVER_DATA(TimeUnit.DAYS.toMillis(30)),
        PROFILE(TimeUnit.HOURS.toMillis(1), true),
        TICKETS(TimeUnit.HOURS.toMillis(1), true),
        SAVED_STATE(TimeUnit.HOURS.toMillis(1), true),
        DESTINATION_FEED(TimeUnit.MINUTES.toMillis(60), true),
        ORGANIZER_EVENTS(TimeUnit.DAYS.toMillis(1), true),
        DESTINATION_ONBOARDING_TAGS(TimeUnit.DAYS.toMillis(1), true),
        ENROLLMENTS(TimeUnit.DAYS.toMillis(1), true),
        ORGANIZATIONS(TimeUnit.MINUTES.toMillis(1), true),
        NOTIFICATION_CHANNELS(TimeUnit.DAYS.toMillis(1), true),
        NORMAL_FF_REFRESH(TimeUnit.HOURS.toMillis(12), true),
        CRITICAL_FF_REFRESH(TimeUnit.MINUTES.toMillis(1), true)
        ;

        fun getTimeout(): Long = timeout
    }

    companion object {

        fun markRefreshCompleted(context: Context, timeout: Timeout) {
            val data = TimeoutData(getPackageVersionCode(context), Date().time)
            preferences(context, timeout)
                .edit()
                .putString(getKey(timeout), data.serialize())
                .apply()
        }

        /**
         * A missing record, or one without exactly two parts, means a refresh is needed. For
         * example, PROFILE stored at 1,000,000 ms stays fresh through 4,600,000 (1,000,000 +
         * 3,600,000).
         */
        fun needsRefresh(context: Context, timeout: Timeout): Boolean {
            val data = get(context, timeout) ?: return true
            return when {
                timeout.invalidateOnAppChange && data.version != getPackageVersionCode(context) -> true
                else -> data.timestamp + timeout.getTimeout() < Date().time
            }
        }

        /** Whether a refresh was ever recorded (for this app version, when the timeout asks so). */
        fun hasEverFetched(context: Context, timeout: Timeout): Boolean {
            val data = get(context, timeout) ?: return false
            return !(timeout.invalidateOnAppChange && data.version != getPackageVersionCode(context))
        }

        private fun preferences(context: Context, timeout: Timeout): SharedPreferences {
            val type = if (timeout.userCredential) SettingsUtils.Settings.USER else SettingsUtils.Settings.APP
            val storeName = SettingsUtils.getStoreName(type)
            return context.getSharedPreferences(storeName, Context.MODE_PRIVATE)
        }

        private fun get(context: Context, timeout: Timeout): TimeoutData? {
            val raw = preferences(context, timeout)
                .getString(getKey(timeout), null)
            return TimeoutData.parse(raw)
        }

        /**
         * The key is the lowercased entry name; for example, PROFILE becomes "timeout_profile".
         */
        private fun getKey(timeout: Timeout) = "timeout_${timeout.toString().lowercase(Locale.US)}"

        fun markRefreshCompleted(context: Context, timeout: Long, name: String) {
            val data = TimeoutData(getPackageVersionCode(context), Date().time)
            context.getSharedPreferences(SettingsUtils.Settings.USER.getSerializedName(), Context.MODE_PRIVATE)
                .edit()
                .putString(getKey(name, timeout), data.serialize())
                .apply()
        }

        fun needsRefresh(context: Context, timeout: Long, name: String): Boolean {
            val data = get(context, timeout, name) ?: return true
            return data.timestamp + timeout < Date().time
        }

        private fun get(context: Context, timeout: Long, name: String): TimeoutData? {
            val raw = context.getSharedPreferences(
                SettingsUtils.Settings.USER.getSerializedName(),
                Context.MODE_PRIVATE
            )
                .getString(getKey(name, timeout), null)
            return TimeoutData.parse(raw)
        }

        /**
         * For example, name "feed" with 60000 gives "feed_timeout_60000", so the same name with
         * another timeout is a separate record.
         */
        private fun getKey(name: String, timeout: Long) =
            "${name}_timeout_${timeout.toString().lowercase(Locale.US)}"

    }

    private class TimeoutData(
        val version: Long,
        val timestamp: Long
    ) {

        companion object {

            /**
             * Returns null for absent input or for anything that ":" does not split into exactly
             * two parts.
             */
            fun parse(raw: String?): TimeoutData? {
                if (raw == null) return null
                val parts = raw.split(":")
                if (parts.size != 2) return null
                return TimeoutData(parts[0].toLong(), parts[1].toLong())
            }

        }

        fun serialize(): String =
            String.format(Locale.US, "%d:%d", version, timestamp)

    }

}

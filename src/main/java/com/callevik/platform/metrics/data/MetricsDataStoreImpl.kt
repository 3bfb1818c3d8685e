/*
 * Keeps the most recently opened deeplink in a Preferences DataStore and reports quick repeats to
 * Develytics. compareAndSaveDeeplink reads the stored record and builds a new one stamped in
 * seconds. If the path matches and 6 to 10 seconds have passed, it carries the incremented counter
 * over and logs an action. It then saves the new record in every case, overwriting the old one.
 */
package com.callevik.platform.metrics.data

import androidx.annotation.VisibleForTesting
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.metrics.domain.MetricsDataStore
import com.callevik.platform.metrics.domain.model.LastOpenedDeeplink

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class MetricsDataStoreImpl(
    private val dataStore: DataStore<Preferences>,
    private val develytics: Develytics
) : MetricsDataStore {
    companion object {
        /**
         * The three keys name the fields of the single stored record; they are created on first
         * use.
         */
        internal val LAST_DEEPLINK_OPENED_KEY by lazy { stringPreferencesKey("last_deeplink_opened") }
        internal val LAST_DEEPLINK_OPENED_AT_KEY by lazy { longPreferencesKey("last_deeplink_opened_at") }
        internal val LAST_DEEPLINK_OPENED_COUNTER_KEY by lazy { intPreferencesKey("last_deeplink_opened_counter") }
    }

    override suspend fun compareAndSaveDeeplink(newDeeplink: String) {

        val lastDeeplink = getLastOpenedDeeplink()

        // The counter restarts at 0 unless the check below matches. For example, with a stored
        // counter of 2, the same path opened 8 seconds later saves 3, while a reopening 12 seconds
        // later saves 0.
        val counter = 0
        val currentDeeplink = LastOpenedDeeplink(
            deeplink = newDeeplink,
            timestamp = timestampNow().inSeconds(),
            counter = counter
        )

        if (lastDeeplink.isSameDeeplinkAsRecently(currentDeeplink)) {
            // If they're the same, we update the counter and send an analytic for repeated deeplinks.
            lastDeeplink.counter++
            currentDeeplink.counter = lastDeeplink.counter

            develytics.logAction(
                DevelopmentAction(
                    Feature.Analytics.name,
                    label(newDeeplink),
                    mapOf("deeplink_repeated_counter" to currentDeeplink.counter)
                )
            )
        }

        // Saving runs even when the check fails, so the stored timestamp always belongs to the
        // latest call and each window is measured from the previous open.
        saveDeeplink(currentDeeplink)
    }

    /**
     * The label for our Analytic development action.
     */
    private fun label(path: String): String = "deeplinks.repeated.$path"

    private suspend fun saveDeeplink(deeplink: LastOpenedDeeplink) {
        // All three fields are written inside one edit call, so they are stored together.
        dataStore.edit { preferences ->

            preferences[LAST_DEEPLINK_OPENED_KEY] = deeplink.deeplink
            preferences[LAST_DEEPLINK_OPENED_AT_KEY] = deeplink.timestamp
            preferences[LAST_DEEPLINK_OPENED_COUNTER_KEY] = deeplink.counter
        }
    }

    private suspend fun getLastOpenedDeeplink(): LastOpenedDeeplink {
        // first() takes the current snapshot of the data rather than following later changes.
        return dataStore.data.map { preferences ->
            LastOpenedDeeplink(
                deeplink = preferences.retrieveString(LAST_DEEPLINK_OPENED_KEY),
                timestamp = preferences.retrieveLong(LAST_DEEPLINK_OPENED_AT_KEY),
                counter = preferences.retrieveInt(LAST_DEEPLINK_OPENED_COUNTER_KEY)
            )
        }.first()
    }

    private fun Preferences.retrieveString(key: Preferences.Key<String>) = get(key) ?: ""
    /**
     * When nothing is stored yet, Long.MAX_VALUE makes the elapsed time in
     * isSameDeeplinkAsRecently negative, so the first deeplink never counts as a repeat.
     */
    private fun Preferences.retrieveLong(key: Preferences.Key<Long>) = get(key) ?: Long.MAX_VALUE
    private fun Preferences.retrieveInt(key: Preferences.Key<Int>) = get(key) ?: 0

    /**
     * Current wall-clock time in milliseconds.
     */
    @Suppress("TimeSourceWithZone")
    @VisibleForTesting
    internal fun timestampNow() = System.currentTimeMillis()

    /**
     * Integer division truncates, so 1999 ms becomes 1 second and the window is checked in whole
     * seconds.
     */
    private fun Long.inSeconds() = this / 1000

    /**
     * Checks whether [deeplink] has the same path as this one and was opened 6 to 10 seconds
     * after it.
     */
    private fun LastOpenedDeeplink.isSameDeeplinkAsRecently(deeplink: LastOpenedDeeplink): Boolean {
        val timeElapsed = deeplink.timestamp - this.timestamp
        // A clock moved backwards gives a negative value, which falls outside the range.
        val isDuringTimeRange = timeElapsed in 6L..10L
        val isSamePath = this.deeplink == deeplink.deeplink

        return isSamePath && isDuringTimeRange
    }
}

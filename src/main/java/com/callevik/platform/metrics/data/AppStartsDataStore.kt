/*
 * Stores the last cold start time in a Preferences DataStore under one long key and exposes it as
 * a Flow.
 */
package com.callevik.platform.metrics.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.callevik.platform.metrics.domain.AppStartsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Keeps the time of the last cold start in the app starts store; 0 before the first one. */
internal class AppStartsDataStore(
    private val dataStore: DataStore<Preferences>
) : AppStartsDataSource {

    /**
     * Each emission maps the whole preferences snapshot, so the flow emits again whenever the
     * store changes, giving 0 while the key is unset.
     */
    override val lastColdStartTimeStamp: Flow<Long>
        get() = dataStore.data.map { it[LAST_COLD_START_KEY] ?: 0L }

    override suspend fun setLastColdStartTimeStamp(timestamp: Long) {
        dataStore.edit { it[LAST_COLD_START_KEY] = timestamp }
    }

    companion object {
        internal val LAST_COLD_START_KEY by lazy { longPreferencesKey("last_cold_start_timestamp") }
    }
}

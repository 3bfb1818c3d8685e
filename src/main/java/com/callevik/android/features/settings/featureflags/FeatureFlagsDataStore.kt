/*
 * Implements DataStore<Preferences> as a store that is always empty: reads yield empty
 * Preferences, and updates ignore the transform and return empty Preferences, so no write reaches
 * a later read.
 */
package com.callevik.android.features.settings.featureflags

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FeatureFlagsDataStore : DataStore<Preferences> {

    /**
     * Each access builds a new flow, and each collection emits one empty value and then completes.
     */
    override val data: Flow<Preferences>
        get() = flow {
            emit(emptyPreferences())
        }

    /**
     * The transform is never invoked.
     */
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return emptyPreferences()
    }
}

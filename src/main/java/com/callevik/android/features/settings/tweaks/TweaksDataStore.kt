/*
 * A Preferences DataStore that holds nothing: each read of data emits one empty Preferences and
 * then completes, and updateData returns empty Preferences without running the transform.
 */
package com.callevik.android.features.settings.tweaks

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TweaksDataStore: DataStore<Preferences> {
    override val data: Flow<Preferences>
        get() = flow {
            emit(emptyPreferences())
        }

    /**
     * Because transform is never invoked, writes made through this store do not change what later
     * reads of data emit.
     */
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
        emptyPreferences()
}

/*
 * Reads and edits the saved list of push channel preferences through one DataStore. Each write
 * goes through updateData, which passes the current snapshot to a transform and saves the rebuilt
 * message. Reads either observe the data flow or take only its current value.
 */
package com.callevik.android.pushnotifications.data.datasource.storage

import androidx.datastore.core.DataStore
import com.callevik.android.pushnotifications.data.datasource.storage.dto.PushChannelPreferencesDto
import com.callevik.android.pushnotifications.data.datasource.storage.dto.PushChannelPreferencesDto.PushChannelPreferenceDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class PushChannelsStorageDatasource(
    private val pushChannelPreferencesDataStore: DataStore<PushChannelPreferencesDto>
) {

    suspend fun deleteAll() {
        pushChannelPreferencesDataStore.updateData { preferencesDto ->
            preferencesDto.toBuilder().clearPreferences().build()
        }
    }

    /**
     * Sorting by serverOrder on each emission gives callers server order, even though setEnabled
     * moves an edited entry to the end of the stored list.
     */
    fun observeAll(): Flow<List<PushChannelPreferenceDto>> =
        pushChannelPreferencesDataStore.data.map { it.preferencesList.sortedBy { p -> p.serverOrder } }

    suspend fun get(id: String): PushChannelPreferenceDto? =
        pushChannelPreferencesDataStore.data.take(1).lastOrNull()
            ?.preferencesList
            ?.firstOrNull { it.id == id }

    suspend fun isEnabled(id: String): Boolean = get(id)?.isEnabled == true

    /**
     * Appends without checking ids, so adding an existing id stores a second entry, and get and
     * setEnabled only ever see the first one.
     */
    suspend fun add(preferences: List<PushChannelPreferenceDto>) {
        pushChannelPreferencesDataStore.updateData { preferencesDto ->
            preferencesDto.toBuilder()
                .addAllPreferences(preferences)
                .build()
        }
    }

    suspend fun setEnabled(id: String, enabled: Boolean) {
        pushChannelPreferencesDataStore.updateData { preferencesDto ->
            val builder = preferencesDto.toBuilder()
            val preference = preferencesDto.preferencesList.firstOrNull { it.id == id }
            if (preference != null) {
                // Removing by index and adding the changed copy puts that entry last; an unknown
                // id leaves the list unchanged.
                builder.removePreferences(preferencesDto.preferencesList.indexOf(preference))
                    .addPreferences(
                        preference
                            .toBuilder()
                            .setIsEnabled(enabled)
                            .build()
                    )
            }
            builder.build()
        }
    }
}

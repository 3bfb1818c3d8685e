/*
 * Provides clear, read and append operations over a DataStore of SearchFormatsDto; each write goes
 * through updateData, which transforms the latest stored value.
 */
package com.callevik.android.features.search.data.datasource.storage

import androidx.datastore.core.DataStore
import com.callevik.android.features.search.data.datasource.dto.SearchFormatsDto
import kotlinx.coroutines.flow.firstOrNull

class SearchFormatStorageDatasource(
    private val searchFormatDataStore: DataStore<SearchFormatsDto>
) {

    suspend fun deleteAll() {
        searchFormatDataStore.updateData {
            // Only the preferences list is cleared; lastRefreshTime keeps its old value.
            it.toBuilder().clearPreferences().build()
        }
    }

    /**
     * Returns the first emission, which is the currently stored value.
     */
    suspend fun getAll(): SearchFormatsDto? = searchFormatDataStore.data.firstOrNull()

    suspend fun add(formats: List<SearchFormatsDto.SearchFormatDto>, lastRefreshTime: String) {
        // The formats are appended to the existing list, so adding the same formats twice stores
        // them twice.
        searchFormatDataStore.updateData {
            it.toBuilder()
                .addAllPreferences(formats)
                .setLastRefreshTime(lastRefreshTime)
                .build()
        }
    }
}

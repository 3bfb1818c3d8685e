package com.callevik.android.features.search.data.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.callevik.android.features.search.data.datasource.dto.SearchFormatsDto
import com.callevik.android.features.search.data.datasource.storage.SearchFormatSerializer
import com.callevik.android.features.search.data.datasource.storage.SearchFormatStorageDatasource

/**
 * Dependency Injection module for SearchFormatStorageDatasource.
 */

class SearchFormatStorageDatasourceModule {

    /**
     * The dataStore delegate keeps one instance per file name; opening the same file through a
     * second DataStore fails at runtime.
     */
    @Suppress("ClassNaming")
    private val Context.searchFormatsDataStore: DataStore<SearchFormatsDto>
            by dataStore(
                DATA_STORE_FILENAME,
                SearchFormatSerializer,
            )

    /**
     * Provides a search format storage datasource for use in the search filter feature.
     */
    fun providesSearchFormatStorageDatasource(
        searchFormatStorageDataStore: DataStore<SearchFormatsDto>,
    ): SearchFormatStorageDatasource =
        SearchFormatStorageDatasource(searchFormatStorageDataStore)

    /**
     * Provides the search format storage datastore for use in the search filter feature.
     */
    fun provideSearchFormatStorageDataStore(context: Context): DataStore<SearchFormatsDto> =
        context.searchFormatsDataStore

    private companion object {
        /**
         * Renaming this file leaves stored formats under the old name, so they are no longer read.
         */
        private const val DATA_STORE_FILENAME = "search_format_channel.pb"
    }
}

/*
 * Sets up local storage for saved search formats. An application-context DataStore of
 * SearchFormatsDto is created through the Jetpack dataStore delegate and handed to
 * SearchFormatStorageDatasource. To satisfy the datasource provider, Hilt first calls the
 * DataStore provider with the application context, so the storage is never tied to an activity's
 * lifetime.
 */
package com.callevik.android.features.search.data.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.callevik.android.features.search.data.datasource.dto.SearchFormatsDto
import com.callevik.android.features.search.data.datasource.storage.SearchFormatSerializer
import com.callevik.android.features.search.data.datasource.storage.SearchFormatStorageDatasource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Dependency Injection module for SearchFormatStorageDatasource.
 */

@Module
@InstallIn(SingletonComponent::class)
class SearchFormatStorageDatasourceModule {

    /**
     * The dataStore delegate opens the file lazily on the first read and returns the same instance
     * from this delegate afterwards. SearchFormatSerializer converts the stored bytes to and from
     * SearchFormatsDto.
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
    @Provides
    fun providesSearchFormatStorageDatasource(
        searchFormatStorageDataStore: DataStore<SearchFormatsDto>,
    ): SearchFormatStorageDatasource =
        SearchFormatStorageDatasource(searchFormatStorageDataStore)

    /**
     * Provides the search format storage datastore for use in the search filter feature.
     */
    @Provides
    fun provideSearchFormatStorageDataStore(@ApplicationContext context: Context): DataStore<SearchFormatsDto> =
        context.searchFormatsDataStore

    private companion object {
        /**
         * If this name changes, DataStore opens a new file that starts from the serializer's
         * default value, and formats saved under the old name are no longer read.
         */
        private const val DATA_STORE_FILENAME = "search_format_channel.pb"
    }
}

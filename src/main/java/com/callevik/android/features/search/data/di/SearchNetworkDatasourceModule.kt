/*
 * Creates SearchNetworkDatasource from SearchApi, ApiCallProcessor and the @IoDispatcher
 * dispatcher. SearchRepositoryModule receives the result to back the search repository.
 */
package com.callevik.android.features.search.data.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.search.data.datasource.api.SearchApi
import com.callevik.android.features.search.data.datasource.api.SearchNetworkDatasource
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependency Injection module for SearchNetworkDatasource.
 *
 */

@Module
@InstallIn(SingletonComponent::class)
class SearchNetworkDatasourceModule {

    /**
     * Provides the SearchNetworkDatasource.
     */
    @Provides
    fun provideSearchNetworkDatasource(
        searchApi: SearchApi,
        apiCallProcessor: ApiCallProcessor,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
    ): SearchNetworkDatasource {
        // This provider has no scope, so Hilt builds a new datasource for each injection. The API,
        // processor and dispatcher it wraps are whatever their own bindings provide.
        return SearchNetworkDatasource(
            searchApi = searchApi,
            apiCallProcessor = apiCallProcessor,
            coroutineDispatcher = coroutineDispatcher,
        )
    }
}

package com.callevik.android.features.search.data.di

import com.callevik.android.features.search.data.datasource.api.SearchApi
import com.callevik.android.features.search.data.datasource.api.SearchNetworkDatasource
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependency Injection module for SearchNetworkDatasource.
 *
 */

class SearchNetworkDatasourceModule {

    /**
     * Provides the SearchNetworkDatasource.
     */
    fun provideSearchNetworkDatasource(
        searchApi: SearchApi,
        apiCallProcessor: ApiCallProcessor,
        coroutineDispatcher: CoroutineDispatcher,
    ): SearchNetworkDatasource {
        // Named arguments keep the wiring correct if the constructor's parameter order changes.
        return SearchNetworkDatasource(
            searchApi = searchApi,
            apiCallProcessor = apiCallProcessor,
            coroutineDispatcher = coroutineDispatcher,
        )
    }
}

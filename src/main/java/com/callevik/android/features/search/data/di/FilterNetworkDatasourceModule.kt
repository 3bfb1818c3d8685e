/*
 * Wires FilterNetworkDatasource from FilterApi, the shared ApiCallProcessor and the @IoDispatcher
 * dispatcher. The search filter repository provider then receives the result as a dependency.
 */
package com.callevik.android.features.search.data.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.search.data.datasource.api.FilterApi
import com.callevik.android.features.search.data.datasource.api.FilterNetworkDatasource
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependency Injection module for FilterNetworkDatasource.
 *
 */

@Module
@InstallIn(SingletonComponent::class)
class FilterNetworkDatasourceModule {

    /**
     * Provides the FilterNetworkDatasource.
     */
    @Provides
    fun provideFilterNetworkDatasource(
        filterApi: FilterApi,
        apiCallProcessor: ApiCallProcessor,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
    ): FilterNetworkDatasource {
        // The @IoDispatcher qualifier selects which dispatcher is passed here. A
        // CoroutineDispatcher parameter without it would ask Hilt for a different, unqualified
        // binding, and that binding may not exist.
        return FilterNetworkDatasource(
            filterApi = filterApi,
            apiCallProcessor = apiCallProcessor,
            coroutineDispatcher = coroutineDispatcher,
        )
    }
}

/*
 * Builds AutocompleteNetworkDatasource in the singleton Hilt component from the Retrofit-backed
 * AutocompleteApi, the shared ApiCallProcessor and the dispatcher qualified with @IoDispatcher;
 * AutocompleteRepositoryModule then takes the result.
 */
package com.callevik.android.features.search.data.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.search.data.datasource.api.AutocompleteApi
import com.callevik.android.features.search.data.datasource.api.AutocompleteNetworkDatasource
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependency Injection module for AutocompleteNetworkDatasource.
 *
 */

@Module
@InstallIn(SingletonComponent::class)
class AutocompleteNetworkDatasourceModule {

    /**
     * Provides the AutocompleteNetworkDatasource.
     */
    @Provides
    fun providesAutocompleteNetworkDatasource(
        autocompleteApi: AutocompleteApi,
        apiCallProcessor: ApiCallProcessor,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
    ): AutocompleteNetworkDatasource {
        // This provider has no scope annotation, so Hilt runs it for every injection and each
        // consumer gets its own datasource. Named arguments stop the three dependencies from being
        // swapped if the constructor order changes.
        return AutocompleteNetworkDatasource(
            autocompleteApi = autocompleteApi,
            apiCallProcessor = apiCallProcessor,
            coroutineDispatcher = coroutineDispatcher,
        )
    }
}

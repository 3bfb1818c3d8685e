/*
 * Builds the dislike datasource from three bindings: the API from DislikeEventsApiModule, the
 * unqualified ApiCallProcessor, and the dispatcher qualified with IoDispatcher.
 * DislikeEventsRepositoryModule then consumes the datasource, which completes the chain from API
 * to datasource to repository.
 */
package com.callevik.android.features.truefeed.data.di.event

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.truefeed.data.datasource.api.event.DislikeEventsApi
import com.callevik.android.features.truefeed.data.datasource.api.event.DislikeEventsNetworkDatasource
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provides [DislikeEventsNetworkDatasource].
 */
@Module
@InstallIn(SingletonComponent::class)
public class DislikeEventsNetworkDatasourceModule {

    /**
     * Provides [DislikeEventsNetworkDatasource].
     */
    @Provides
    public fun provideDislikeEventsNetworkDatasource(
        dislikeEventsApi: DislikeEventsApi,
        apiCallProcessor: ApiCallProcessor,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
    ): DislikeEventsNetworkDatasource {
        // Named arguments tie each binding to its constructor parameter, so the wiring stays
        // correct if the parameter order changes.
        return DislikeEventsNetworkDatasource(
            dislikeEventsApi = dislikeEventsApi,
            apiCallProcessor = apiCallProcessor,
            coroutineDispatcher = coroutineDispatcher
        )
    }
}

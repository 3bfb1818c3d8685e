package com.callevik.android.features.truefeed.data.di.event

import com.callevik.android.features.truefeed.data.datasource.api.event.DislikeEventsApi
import com.callevik.android.features.truefeed.data.datasource.api.event.DislikeEventsNetworkDatasource
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provides [DislikeEventsNetworkDatasource].
 */
public class DislikeEventsNetworkDatasourceModule {

    /**
     * Provides [DislikeEventsNetworkDatasource].
     */
    public fun provideDislikeEventsNetworkDatasource(
        dislikeEventsApi: DislikeEventsApi,
        apiCallProcessor: ApiCallProcessor,
        coroutineDispatcher: CoroutineDispatcher,
    ): DislikeEventsNetworkDatasource {
        // Named arguments keep the wiring correct if the constructor's parameter order changes;
        // the dispatcher passed here is the one the datasource runs its calls on.
        return DislikeEventsNetworkDatasource(
            dislikeEventsApi = dislikeEventsApi,
            apiCallProcessor = apiCallProcessor,
            coroutineDispatcher = coroutineDispatcher
        )
    }
}

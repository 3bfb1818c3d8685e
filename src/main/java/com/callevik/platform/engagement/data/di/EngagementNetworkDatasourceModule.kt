package com.callevik.platform.engagement.data.di

import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.platform.engagement.data.network.EngagementApi
import com.callevik.platform.engagement.data.network.EngagementNetworkDatasource
import com.callevik.platform.engagement.data.network.EngagementNetworkDatasourceImpl
import kotlinx.coroutines.CoroutineDispatcher

class EngagementNetworkDatasourceModule {

    /**
     * The dispatcher passed here is the one the network datasource runs its calls on, alongside
     * the shared ApiCallProcessor.
     */
    fun provideEngagementNetworkDatasource(
        engagementApi: EngagementApi,
        apiCallProcessor: ApiCallProcessor,
        coroutineDispatcher: CoroutineDispatcher
    ): EngagementNetworkDatasource =
        EngagementNetworkDatasourceImpl(
            engagementApi,
            apiCallProcessor,
            coroutineDispatcher
        )

}

/*
 * Binds EngagementNetworkDatasource to EngagementNetworkDatasourceImpl, wiring in the
 * Retrofit-backed EngagementApi, the injected ApiCallProcessor and the dispatcher qualified with
 * @IoDispatcher.
 */
package com.callevik.platform.engagement.data.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.platform.engagement.data.network.EngagementApi
import com.callevik.platform.engagement.data.network.EngagementNetworkDatasource
import com.callevik.platform.engagement.data.network.EngagementNetworkDatasourceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class EngagementNetworkDatasourceModule {

    /**
     * Arguments are passed by position, so their order must match the
     * EngagementNetworkDatasourceImpl constructor; the API comes from EngagementApiModule, and the
     * binding is unscoped, giving each injection site a fresh instance.
     */
    @Provides
    fun provideEngagementNetworkDatasource(
        engagementApi: EngagementApi,
        apiCallProcessor: ApiCallProcessor,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher
    ): EngagementNetworkDatasource =
        EngagementNetworkDatasourceImpl(
            engagementApi,
            apiCallProcessor,
            coroutineDispatcher
        )

}

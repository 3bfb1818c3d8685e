/*
 * Hilt module that wires the promoted-events remote datasource. It binds the interface to the
 * network implementation, giving it the Retrofit client and the IO dispatcher.
 */
package com.callevik.features.ads.data.di

import com.callevik.android.di.IoDispatcher
import com.callevik.features.ads.data.network.PromotedEventsNetworkDatasource
import com.callevik.features.ads.data.network.PromotedEventsRemoteDatasource
import com.callevik.features.ads.data.network.api.PromotedApi

import dagger.Module
import dagger.Provides

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
internal class PromotedEventsNetworkDatasourceModule {

    /**
     * Unscoped, so each injection point gets its own PromotedEventsNetworkDatasource.
     */
    @Provides
    fun provideEngagementNetworkDatasource(
        promotedApi: PromotedApi,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher
    ): PromotedEventsRemoteDatasource {
        // Named arguments keep the order independent of the constructor, which takes promotedApi
        // first.
        return PromotedEventsNetworkDatasource(
            coroutineDispatcher = coroutineDispatcher,
            promotedApi = promotedApi
        )
    }
}

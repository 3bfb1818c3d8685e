/*
 * Creates the EngagementQueueManager from the network datasource, a new coroutine scope on the IO
 * dispatcher, and a ticker flow whose two durations are both 10,000 ms (10 s).
 */
package com.callevik.platform.engagement.data.di

import com.callevik.android.di.IoDispatcher
import com.callevik.platform.engagement.data.network.EngagementNetworkDatasource
import com.callevik.platform.engagement.data.repository.EngagementQueueManager
import com.callevik.platform.engagement.data.utils.tickerFlow
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.milliseconds

@Module
@InstallIn(SingletonComponent::class)
class EngagementQueueManagerModule {

    /**
     * Unscoped, so each injection of EngagementQueueManager gets its own manager, its own
     * CoroutineScope and its own ticker flow rather than a shared one.
     */
    @Provides
    fun provideEngagementQueueManager(
        engagementNetworkDatasource: EngagementNetworkDatasource,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher
    ): EngagementQueueManager =
        EngagementQueueManager(
            engagementNetworkDatasource,
            CoroutineScope(coroutineDispatcher),
            tickerFlow(10000L.milliseconds, 10000L.milliseconds)
        )

}

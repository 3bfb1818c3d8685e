/*
 * Binds the Analytics interface to a fan-out delegate, so every analytics call reaches both the
 * Heap integration and the log adapter.
 */
package com.callevik.android.shared.bindings.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.integrations.heap.HeapAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {

    @Provides
    fun provideAnalytics(
        heapAnalytics: HeapAnalytics,
        logAnalyticsAdapter: LogAnalyticsAdapter
    ): Analytics {
        // List order is call order, so Heap receives each call before the log adapter does.
        return AnalyticsMulticastDelegate(
            listOf(
                heapAnalytics,
                logAnalyticsAdapter
            )
        )
    }
}

/*
 * Supplies GetHeapAnalyticsSessionInfo to the singleton Hilt graph as an object that reads both
 * ids from HeapAnalytics.
 */
package com.callevik.attendee.legacy.bindings.analytics

import com.callevik.android.integrations.heap.HeapAnalytics
import com.callevik.attendee.legacy.analytics.GetHeapAnalyticsSessionInfo
import com.callevik.attendee.legacy.analytics.HeapAnalyticsSessionInfo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class HeapAnalyticsBindings {

    @Provides
    fun provideGetHeapAnalyticsSessionInfo(heapAnalytics: HeapAnalytics): GetHeapAnalyticsSessionInfo = object : GetHeapAnalyticsSessionInfo {
        // Both ids are read on each invoke rather than captured when the object is provided, so
        // callers get the values current at call time.
        override fun invoke(): HeapAnalyticsSessionInfo = HeapAnalyticsSessionInfo(
                heapAnalytics.heapSessionId,
                heapAnalytics.heapUserId
        )
    }
}

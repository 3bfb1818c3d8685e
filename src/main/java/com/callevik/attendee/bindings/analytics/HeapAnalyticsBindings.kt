/*
 * Dagger module that provides GetHeapAnalyticsSessionInfo, built from the injected HeapAnalytics.
 */
package com.callevik.attendee.bindings.analytics

import com.callevik.android.integrations.heap.HeapAnalytics
import com.callevik.attendee.analytics.GetHeapAnalyticsSessionInfo
import com.callevik.attendee.analytics.HeapAnalyticsSessionInfo
import dagger.Module
import dagger.Provides

@Module
class HeapAnalyticsBindings {

    @Provides
    fun provideGetHeapAnalyticsSessionInfo(heapAnalytics: HeapAnalytics): GetHeapAnalyticsSessionInfo =
        object : GetHeapAnalyticsSessionInfo {
            override fun invoke(): HeapAnalyticsSessionInfo {
                // Both ids are fetched afresh on each call and packed into a new
                // HeapAnalyticsSessionInfo, so nothing is cached between calls.
                return HeapAnalyticsSessionInfo(
                    heapSessionId = heapAnalytics.getHeapSessionId(),
                    heapUserId = heapAnalytics.getHeapUserId()
                )
            }
        }
}

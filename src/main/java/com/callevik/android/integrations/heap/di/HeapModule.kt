package com.callevik.android.integrations.heap.di

import android.content.Context
import com.callevik.android.analytics.Develytics
import com.callevik.android.integrations.heap.HeapAnalytics
import com.callevik.android.integrations.heap.HeapWrapper

/**
 * Each call builds a new instance, so any sharing of HeapAnalytics or HeapWrapper is left to
 * whoever calls these providers.
 */
class HeapModule {

    fun provideHeapAnalytics(
        heapWrapper: HeapWrapper,
        heapEnvironmentId: String,
        develytics: Develytics,
    ) = HeapAnalytics(
        heapWrapper = heapWrapper,
        develytics = develytics,
        environmentId = heapEnvironmentId,
    )

    fun provideHeapWrapper(context: Context) = HeapWrapper(context)
}

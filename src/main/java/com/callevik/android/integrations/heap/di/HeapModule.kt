/*
 * Hilt module in the singleton component that supplies Heap analytics: a HeapWrapper built from
 * the application context feeds a HeapAnalytics, along with Develytics and the string bound as
 * heap_environment_id.
 */
package com.callevik.android.integrations.heap.di

import android.content.Context
import com.callevik.android.analytics.Develytics
import com.callevik.android.integrations.heap.HeapAnalytics
import com.callevik.android.integrations.heap.HeapWrapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class HeapModule {

    /**
     * Neither provider has a scope annotation, so Hilt builds a new HeapAnalytics, with a new
     * HeapWrapper, for each injection.
     */
    @Provides
    fun provideHeapAnalytics(
        heapWrapper: HeapWrapper,
        @Named("heap_environment_id") heapEnvironmentId: String,
        develytics: Develytics,
    ) = HeapAnalytics(
        heapWrapper = heapWrapper,
        develytics = develytics,
        heapEnvironmentId = heapEnvironmentId,
    )

    @Provides
    fun provideHeapWrapper(@ApplicationContext context: Context) = HeapWrapper(context)
}

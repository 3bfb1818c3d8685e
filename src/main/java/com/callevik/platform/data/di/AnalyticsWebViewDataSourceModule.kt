/*
 * Binds the analytics web view repository in Hilt's singleton component to a Heap-backed data
 * source; without a scope annotation, each injection point can get a fresh instance.
 */
package com.callevik.platform.data.di

import com.callevik.android.integrations.heap.HeapWrapper
import com.callevik.platform.data.AnalyticsWebViewLocalDataSource
import com.callevik.platform.domain.model.AnalyticsWebViewRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsWebViewDataSourceModule {

    @Provides
    fun providesAnalyticsWebview(heapWrapper: HeapWrapper): AnalyticsWebViewRepository {
        return AnalyticsWebViewLocalDataSource(heapWrapper)
    }
}

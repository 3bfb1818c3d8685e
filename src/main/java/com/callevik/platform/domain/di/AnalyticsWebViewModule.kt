/*
 * Provides the use case that fills a web view's Heap origins and cookie domain from the current
 * web host and then attaches it, wiring in the repository, error tracker and host lookup; being
 * unscoped, each request builds a new one.
 */
package com.callevik.platform.domain.di

import com.callevik.android.analytics.Develytics
import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.platform.domain.model.AnalyticsWebViewRepository
import com.callevik.platform.domain.usecase.SetWebViewToHeap
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsWebViewModule {
    @Provides
    fun providesSetWebViewToHeap(
        analyticsWebViewRepository: AnalyticsWebViewRepository,
        develytics: Develytics,
        getWebHost: GetWebHost,
    ): SetWebViewToHeap {
        return SetWebViewToHeap(analyticsWebViewRepository, develytics, getWebHost)
    }
}

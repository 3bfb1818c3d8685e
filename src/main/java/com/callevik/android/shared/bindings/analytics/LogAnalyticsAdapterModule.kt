/*
 * Supplies a LogAnalyticsAdapter built over the injected Develytics; AnalyticsModule then adds
 * this adapter to its delegate list.
 */
package com.callevik.android.shared.bindings.analytics

import com.callevik.android.analytics.Develytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class LogAnalyticsAdapterModule {

    @Provides
    fun provideLogAnalyticsAdapter(
        develytics: Develytics
    ): LogAnalyticsAdapter = LogAnalyticsAdapter(
        develytics = develytics
    )
}

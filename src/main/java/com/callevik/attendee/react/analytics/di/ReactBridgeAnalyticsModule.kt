/*
 * Hilt module that binds the bridge analytics interface to its Datadog-backed implementation in
 * the application-wide component.
 */
package com.callevik.attendee.react.analytics.di

import com.callevik.android.integrations.datadog.DevelyticsDatadog
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalyticsImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ReactBridgeAnalyticsModule {

    /**
     * Unscoped, so each injection point gets a new implementation instance wrapping the injected
     * DevelyticsDatadog.
     */
    @Provides
    fun provideReactBridgeAnalytics(
        develyticsDatadog: DevelyticsDatadog,
    ): NativeBridgePerformanceAnalytics = NativeBridgePerformanceAnalyticsImpl(develyticsDatadog)
}

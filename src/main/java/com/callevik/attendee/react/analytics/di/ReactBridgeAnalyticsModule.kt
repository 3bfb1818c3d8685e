package com.callevik.attendee.react.analytics.di

import com.callevik.android.integrations.datadog.DevelyticsDatadog
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalyticsImpl

class ReactBridgeAnalyticsModule {

    /**
     * Wraps the Datadog logger in the performance analytics implementation that the bridges use.
     */
    fun provideReactBridgeAnalytics(
        develyticsDatadog: DevelyticsDatadog,
    ): NativeBridgePerformanceAnalytics = NativeBridgePerformanceAnalyticsImpl(develyticsDatadog)
}

package com.callevik.android.shared.bindings.analytics

import com.callevik.android.analytics.Develytics

class LogAnalyticsAdapterModule {

    /**
     * Builds the log-only Analytics adapter on top of the given Develytics.
     */
    fun provideLogAnalyticsAdapter(
        develytics: Develytics
    ): LogAnalyticsAdapter = LogAnalyticsAdapter(
        develytics = develytics
    )
}

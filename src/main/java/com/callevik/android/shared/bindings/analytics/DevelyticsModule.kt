package com.callevik.android.shared.bindings.analytics

import com.callevik.android.analytics.Develytics
import com.callevik.android.integrations.datadog.DevelyticsDatadog

class DevelyticsModule {

    /**
     * The log delegate comes first, so its trace results are the ones DevelyticsDelegate returns.
     */
    fun provideDevelytics(
        logDevelytics: LogDevelytics,
        datadogDevelytics: DevelyticsDatadog
    ): Develytics {
        return DevelyticsDelegate(
            listOf(
                logDevelytics,
                datadogDevelytics
            )
        )
    }
}

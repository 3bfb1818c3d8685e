package com.callevik.attendee.react.analytics

import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.integrations.datadog.DevelyticsDatadog
import com.callevik.android.language.core.feature.Feature

internal class NativeBridgePerformanceAnalyticsImpl(
    private val develyticsDatadog: DevelyticsDatadog,
) : NativeBridgePerformanceAnalytics {

    /**
     * Logs one action per bridge call. The action label comes from eventName, and both names are
     * sent as data so the call can be broken down per function.
     */
    override fun trackBridgeCalled(bridgeName: String, functionName: String) {
        develyticsDatadog.logAction(
            DevelopmentAction(
                feature = Feature.Analytics.name,
                label = eventName(bridgeName),
                attributes = mapOf(
                    "bridge_name" to bridgeName,
                    "function_name" to functionName,
                ),
            ),
        )
    }

    companion object
}

/*
 * Contract for counting native bridge calls; eventName turns bridge "Ads" into "counter.ads.call".
 */
package com.callevik.attendee.react.analytics

interface NativeBridgePerformanceAnalytics {
    fun trackBridgeCalled(bridgeName: String, functionName: String)

    fun eventName(bridgeName: String): String = "counter.${bridgeName.lowercase()}.call"
}

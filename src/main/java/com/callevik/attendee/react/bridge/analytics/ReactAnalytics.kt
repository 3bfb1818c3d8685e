/*
 * Exposes analytics calls to JavaScript. Each bridge method forwards its arguments to Analytics,
 * then reports its own module and method name to NativeBridgePerformanceAnalytics.
 */
package com.callevik.attendee.react.bridge.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.analytics.analytics.ParamId
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.platform.affiliatecode.domain.model.AffiliateCode
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class ReactAnalytics internal constructor(
    reactContext: ReactApplicationContext,
    private val analytics: Analytics,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript looks this module up by this name, and trackBridgeCalled receives the same value
     * through this.name.
     */
    override fun getName() = "AnalyticsBridge"

    @ReactMethod
    fun sendScreenView(screen: String, customDimensions: ReadableMap) {
        analytics.trackScreen(ReactAnalyticsScreen(screen, customDimensions))
        nativeBridgePerformanceAnalytics.trackBridgeCalled(this.name, "sendScreenView")
    }

    @ReactMethod
    fun set(code: String) {
        // The raw string is wrapped as a React-sourced affiliate code before it is tracked.
        analytics.trackAffiliateCode(AffiliateCode.React(code))
        nativeBridgePerformanceAnalytics.trackBridgeCalled(this.name, "set")
    }

    @ReactMethod
    fun sendEvent(event: ReadableMap) {
        // ReactAnalyticsEvent throws if category or action is missing, and in that case the
        // bridge-call report on the next line is never reached.
        analytics.trackEvent(ReactAnalyticsEvent(event))
        nativeBridgePerformanceAnalytics.trackBridgeCalled(this.name, "sendEvent")
    }

    @ReactMethod
    fun setUserProperties(properties: ReadableMap) {
        // Only String values become user properties, and other types are skipped without error;
        // for example, {tier: "gold", age: 30} adds only tier.
        for ((key, value) in properties.toHashMap()) {
            when (value) {
                is String -> analytics.addUserProperty(Param(ParamId(key), value))
            }
        }
        nativeBridgePerformanceAnalytics.trackBridgeCalled(this.name, "setUserProperties")
    }
}

/*
 * Exposes to JavaScript one asynchronous query that reports whether the debug menu is enabled,
 * read from a boolean app resource.
 */
package com.callevik.attendee.react.bridge.developersettings

import com.callevik.attendee.R
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

internal class DeveloperSettingsModule(
    private val reactContext: ReactApplicationContext,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
) : ReactContextBaseJavaModule(reactContext) {
    /**
     * JavaScript looks the module up by this exact string.
     */
    override fun getName(): String = "DeveloperSettingsModule"

    @ReactMethod
    fun isDeveloperSettingsEnabled(promise: Promise) {
        // The promise is resolved before the analytics call, so tracking does not delay the
        // answer.
        promise.resolve(reactContext.resources.getBoolean(R.bool.config_enable_debug_menu))
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "isDeveloperSettingsEnabled")
    }
}

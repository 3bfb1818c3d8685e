/*
 * Exposes a native module named VideoComponentModule to React Native whose one callable method,
 * render, writes a debug log line and reports the call to the injected bridge analytics under the
 * module name and the method name.
 */
package com.callevik.attendee.react.bridge.video

import android.util.Log
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class VideoComponentModule(
    reactContext: ReactApplicationContext,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "VideoComponentModule"

    @ReactMethod
    fun render() {
        Log.d("react", "VideoComponentModule render")
        nativeBridgePerformanceAnalytics.trackBridgeCalled(this.name, "render")
    }
}

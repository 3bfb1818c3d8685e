/*
 * Lets JavaScript drive native performance tracking by turning JS arguments into tracking objects,
 * through DevTrackerMapper or toDevelopmentAction, and passing them to Develytics or the
 * startup-metrics use cases. Starting a trace or view returns its key to JS through the promise.
 * Every method ends by reporting its own call to NativeBridgePerformanceAnalytics under the module
 * name and method name.
 */
package com.callevik.attendee.react.bridge.develytics

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.language.core.feature.feature
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.platform.metrics.domain.usecase.startup.TrackStartupFeatureResolution
import com.callevik.platform.metrics.domain.usecase.startup.TrackStopStartupTime
import com.callevik.platform.metrics.domain.usecase.startup.featureResolution
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

internal class DevTrackerBridge(
    reactContext: ReactApplicationContext,
    private val develytics: Develytics,
    private val trackStartupFeatureResolution: TrackStartupFeatureResolution,
    private val devTrackerMapper: DevTrackerMapper,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
    private val trackStopStartupTime: TrackStopStartupTime,
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "DevTrackerBridge"
    }

    /**
     * Resolves with the trace key so the JS side can hold it; any exception from mapping or
     * starting rejects with code "Error" instead.
     */
    @ReactMethod
    fun startTrace(traceInfoMap: ReadableMap, promise: Promise) {
        try {
            val traceInfo = devTrackerMapper.getTraceInfo(traceInfoMap)
            develytics.startTrace(traceInfo)
            promise.resolve(traceInfo.key)
        } catch (e: Exception) {
            promise.reject("Error", e)
        }
        // This call sits outside the try block, so it is counted on both the success path and the
        // rejection path.
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "startTrace")
    }

    /**
     * Only the key of the mapped trace reaches Develytics, and the promise resolves with null.
     */
    @ReactMethod
    fun stopTrace(traceInfoMap: ReadableMap, promise: Promise) {
        val traceInfo: Trace = devTrackerMapper.getTraceInfo(traceInfoMap)
        develytics.stopTrace(traceInfo.key)
        promise.resolve(null)
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "stopTrace")
    }

    @ReactMethod
    fun stopStartupTrace(endingFeature: String, promise: Promise) {
        trackStopStartupTime(endingFeature)
        promise.resolve(null)
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "stopStartupTrace")
    }

    /**
     * Like stopTrace, it maps the whole map but forwards only the key, here to abandonTrace.
     */
    @ReactMethod
    fun abandonTrace(traceInfoMap: ReadableMap, promise: Promise) {
        val traceInfo: Trace = devTrackerMapper.getTraceInfo(traceInfoMap)
        develytics.abandonTrace(traceInfo.key)
        promise.resolve(null)
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "abandonTrace")
    }

    @ReactMethod
    fun startView(viewInfoMap: ReadableMap, promise: Promise) {
        try {
            val viewInfo: ViewInfo = devTrackerMapper.mapViewInfo(viewInfoMap)
            develytics.startView(viewInfo)
            promise.resolve(viewInfo.key)
        } catch (e: Exception) {
            promise.reject("Error", e)
        }
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "startView")
    }

    /**
     * Passes the whole ViewInfo to Develytics, not just its key as the trace methods do, and
     * resolves with null.
     */
    @ReactMethod
    fun stopView(viewInfoMap: ReadableMap, promise: Promise) {
        try {
            val viewInfo: ViewInfo = devTrackerMapper.mapViewInfo(viewInfoMap)
            develytics.stopView(viewInfo)
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject("Error", e)
        }
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "stopView")
    }

    @ReactMethod
    fun logAction(action: ReadableMap, promise: Promise) {
        try {
            develytics.logAction(action.toDevelopmentAction())
            promise.resolve(null)
        } catch (exception: Exception) {
            promise.reject("Error", exception)
        }
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "logAction")
    }

    @ReactMethod
    fun startupFeatureResolution(feature: String, resolution: String, promise: Promise) {
        // On success the promise resolves; a failure rejects it.
        try {
            // Both strings are converted by their extension functions before they reach the use
            // case, and a conversion that throws rejects the promise.
            trackStartupFeatureResolution.resolve(feature.feature(), startupFeatureResolution = resolution.featureResolution())
            promise.resolve(null)
        } catch (exception: Exception) {
            promise.reject("Error", exception)
        }
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "startupFeatureResolution")
    }
}

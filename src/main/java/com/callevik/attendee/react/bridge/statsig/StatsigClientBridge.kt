/*
 * Exposes experiment lookups, event logging, stable ID retrieval and user property updates to
 * React Native JavaScript, handing each one to the injected ExperimentClient. Most calls launch
 * their client work on the supplied coroutine scope and return at once, settling any Promise from
 * inside that coroutine. setUserProperties instead calls the client directly on the calling
 * thread. Experiment results are JSON strings that toReactMap turns into React maps, using the
 * injected map and array factories. Every bridge call except manuallyExposeToExperiment also
 * reports a method name to NativeBridgePerformanceAnalytics.
 */
package com.callevik.attendee.react.bridge.statsig

import com.callevik.android.configuration.experiment.ExperimentClient
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.react.bridge.api.toReactMap
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * mapFactory and arrayFactory build the WritableMap and WritableArray nodes that toReactMap fills;
 * by default they come from Arguments.
 */
class StatsigClientBridge(
    reactContext: ReactApplicationContext,
    private val scope: CoroutineScope,
    internal val experimentClient: ExperimentClient,
    private val mapFactory: () -> WritableMap = { Arguments.createMap() },
    private val arrayFactory: () -> WritableArray = { Arguments.createArray() },
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactContextBaseJavaModule(reactContext) {

    // JavaScript finds this module by this string, so changing it breaks the callers on that side.
    override fun getName(): String = "StatsigClientBridge"

    @ReactMethod
    fun getExperiment(experimentName: String, promise: Promise) {
        // launch returns without waiting, so the tracking call below does not wait for the lookup;
        // the promise settles later, inside the coroutine.
        scope.launch {
            val experiment = experimentClient.getExperiment(experimentName)
            // JSONObject needs the experiment value to be a JSON object string; toReactMap then
            // converts its nested objects and arrays with the two factories.
            promise.resolve(JSONObject(experiment).toReactMap(mapFactory, arrayFactory))
        }

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "getExperiment")
    }

    @ReactMethod
    fun getExperimentWithoutExposure(experimentName: String, promise: Promise) {
        scope.launch {
            // Same conversion as getExperiment, but through the client's
            // getExperimentWithoutExposure call.
            val experiment = experimentClient.getExperimentWithoutExposure(experimentName)
            promise.resolve(JSONObject(experiment).toReactMap(mapFactory, arrayFactory))
        }

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "getExperiment")
    }

    @ReactMethod
    fun manuallyExposeToExperiment(experimentName: String) {
        // Nothing is returned to JavaScript here, and this call is not reported to the analytics
        // tracker.
        scope.launch {
            experimentClient.manuallyExposeToExperiment(experimentName)
        }
    }

    @ReactMethod
    fun logEvent(group: String, area: String, action: String, objectParam: String, metadata: ReadableMap) {
        // For example, group "Home", area "Feed", action "Tap" and objectParam "Card" give "Home -
        // Feed - Tap - Card".
        val eventName = "$group - $area - $action - $objectParam"
        // Generic types are erased, so as? checks only that toHashMap returned a Map; the entries
        // are not checked to be strings.
        val properties = metadata.toHashMap() as? Map<String, String> ?: emptyMap()
        scope.launch {
            experimentClient.logEvent(eventName, properties)
        }

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "logEvent")
    }

    @ReactMethod
    fun logActionEvent(action: String, metadata: ReadableMap) {
        // The action string is used as the event name as it stands; no four-part name is built.
        val properties = metadata.toHashMap() as? Map<String, String> ?: emptyMap()
        scope.launch {
            experimentClient.logEvent(action, properties)
        }

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "logEvent")
    }

    @ReactMethod
    fun logEventWithString(
        group: String,
        area: String,
        action: String,
        objectParam: String,
        value: String,
        metadata: ReadableMap
    ) {
        val eventName = "$group - $area - $action - $objectParam"
        // The String value selects the client's logEvent overload that takes a string value.
        val properties = metadata.toHashMap() as? Map<String, String> ?: emptyMap()
        scope.launch {
            experimentClient.logEvent(eventName, value, properties)
        }

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "logEventWithString")
    }

    @ReactMethod
    fun logActionEventWithString(action: String, value: String, metadata: ReadableMap) {
        val properties = metadata.toHashMap() as? Map<String, String> ?: emptyMap()
        scope.launch {
            experimentClient.logEvent(action, value, properties)
        }

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "logEventWithString")
    }

    @ReactMethod
    fun logEventWithNumber(
        group: String,
        area: String,
        action: String,
        objectParam: String,
        value: Double,
        metadata: ReadableMap
    ) {
        val eventName = "$group - $area - $action - $objectParam"
        // The Double value selects the client's numeric logEvent overload.
        val properties = metadata.toHashMap() as? Map<String, String> ?: emptyMap()
        scope.launch {
            experimentClient.logEvent(eventName, value, properties)
        }

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "logEventWithNumber")
    }

    @ReactMethod
    fun logActionEventWithNumber(action: String, value: Double, metadata: ReadableMap) {
        val properties = metadata.toHashMap() as? Map<String, String> ?: emptyMap()
        scope.launch {
            experimentClient.logEvent(action, value, properties)
        }

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "logEventWithNumber")
    }

    @ReactMethod
    fun getStableID(promise: Promise) {
        scope.launch {
            // The promise gets whatever getStableId returns, once the coroutine has run.
            promise.resolve(experimentClient.getStableId())
        }

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "getStableID")
    }

    @ReactMethod
    fun setUserProperties(properties: ReadableMap) {
        // This runs on the thread of the bridge call, with no coroutine; the cast passes the map
        // on with its values typed as they came from JavaScript.
        experimentClient.setUserProperties(properties.toHashMap() as Map<String, Any>)

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "setUserProperties")
    }
}

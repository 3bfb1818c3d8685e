/*
 * Exposes a Qualtrics client to React Native JavaScript under the module name "QualtricsBridge".
 * Initialization runs on the injected coroutine scope. Intercept evaluation answers through the
 * client's callback, and displaying an intercept answers at once with the client's return value.
 * Each method records its call with the performance analytics right after handing work to the
 * client, so that record does not wait for the client to finish.
 */
package com.callevik.attendee.react.bridge.qualtrics

import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.qualtrics.digital.Qualtrics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class QualtricsBridge(
    reactContext: ReactApplicationContext,
    private val qualtrics: Qualtrics,
    private val coroutineScope: CoroutineScope,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "QualtricsBridge"
    }

    @ReactMethod
    public fun initialize(brandId: String, projectId: String) {
        // Project setup runs inside the launched coroutine, so this method returns to JavaScript
        // before initialization completes and passes no result or error back.
        coroutineScope.launch {
            qualtrics.initializeProject(brandId, projectId, reactApplicationContext.applicationContext)
        }
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "initialize")
    }

    @ReactMethod
    public fun evaluateIntercept(interceptId: String, promise: Promise) {
        // The promise settles only when the client invokes this callback: a non-null error rejects
        // with code "Error" and the error's message, otherwise it resolves with result.passed().
        qualtrics.evaluateIntercept(interceptId) { result ->
            if (result.error != null) {
                promise.reject("Error", result.error?.message, result.error)
            } else {
                promise.resolve(result.passed())
            }
        }
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "evaluateIntercept")
    }

    @ReactMethod
    public fun displayIntercept(interceptId: String, promise: Promise) {
        // Resolves immediately with the value displayIntercept returns for the application context
        // and intercept id.
        promise.resolve(
            qualtrics.displayIntercept(
                reactApplicationContext.applicationContext, interceptId
            )
        )
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "displayIntercept")
    }
}

/*
 * Exposes feature flag lookups to React Native JavaScript as promise-returning methods. Each call
 * builds a FeatureFlag whose status mirrors the caller's default and asks the injected status use
 * case for the flag's status on a coroutine in the bridge's scope. It maps Enabled and Disabled to
 * a boolean, resolves the promise, then records the call in performance analytics. Any exception
 * thrown along the way rejects the promise instead.
 */
package com.callevik.attendee.react.bridge.featureflags

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import com.callevik.android.language.core.feature.Feature
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * The default scope keeps MainScope's SupervisorJob but runs launched work on IO threads, so
 * lookups never block the JS or UI thread and one failed launch does not cancel the others.
 */
class FeatureFlagsBridge(
    reactContext: ReactApplicationContext,
    private val getFeatureFlagStatus: GetFeatureFlagStatus,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
    private val scope: CoroutineScope = MainScope() + Dispatchers.IO,
) : ReactContextBaseJavaModule(reactContext) {
    /**
     * JavaScript looks this module up by this exact string, which differs from the class name, so
     * renaming it breaks every JS caller.
     */
    override fun getName(): String {
        return "FeatureFlagBridge"
    }

    @ReactMethod
    fun getFeatureFlag(
        key: String,
        defaultValue: Boolean,
        promise: Promise,
    ) {
        // The method returns at once; the answer reaches JavaScript only through the promise when
        // the coroutine finishes.
        scope.launch {
            try {
                // The caller's default becomes the flag's own status here, Enabled for true and
                // Disabled for false.
                val featureFlag = FeatureFlag(
                    key,
                    key,
                    "",
                    if (defaultValue) Status.Enabled else Status.Disabled,
                    Feature.FeatureFlags,
                    LocalDate.now()
                )
                // An unknown status falls back to the caller's default
                val result = when (getFeatureFlagStatus(featureFlag)) {
                    Status.Enabled -> true
                    Status.Disabled -> false
                    Status.Unknown -> defaultValue
                }
                promise.resolve(result)
                // Analytics is recorded only after a successful resolve, so failed lookups are not
                // counted.
                nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "getFeatureFlag")
            } catch (e: Exception) {
                // JavaScript sees a rejection with code "Error" carrying the exception.
                promise.reject("Error", e)
            }
        }
    }

    @ReactMethod
    fun getFeatureFlagWithAttributes(
        key: String,
        trafficType: String,
        defaultValue: Boolean,
        attributes: ReadableMap,
        promise: Promise,
    ) {
        scope.launch {
            try {
                val featureFlag = FeatureFlag(
                    key,
                    key,
                    "",
                    if (defaultValue) Status.Enabled else Status.Disabled,
                    Feature.FeatureFlags,
                    LocalDate.now()
                )
                // Every value is turned into a string, so a JS number 2 arrives as the Double 2.0
                // and becomes "2.0", and a null value becomes "null".
                val attributesMap = attributes.toHashMap().mapValues { it.value.toString() }
                // This overload of the use case also receives the string attributes.
                val result = when (getFeatureFlagStatus(featureFlag, attributesMap)) {
                    Status.Enabled -> true
                    Status.Disabled -> false
                    Status.Unknown -> defaultValue
                }
                promise.resolve(result)
                nativeBridgePerformanceAnalytics.trackBridgeCalled(
                    name,
                    "getFeatureFlagWithAttributes"
                )
            } catch (e: Exception) {
                promise.reject("Error", e)
            }
        }
    }
}

/*
 * React Native native module that tells the JavaScript side which backend environment and build
 * variant the app uses. Each call resolves its Promise with a short string and then logs the call
 * to NativeBridgePerformanceAnalytics.
 */
package com.callevik.attendee.react.bridge.environment

import com.callevik.android.configuration.environment.Environment
import com.callevik.android.configuration.environment.usecase.GetEnvironment
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class EnvironmentBridge(
    private val reactContext: ReactApplicationContext,
    private val getEnvironment: GetEnvironment,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "EnvironmentBridge"

    @ReactMethod
    fun environmentName(promise: Promise) {
        val environment = getEnvironment()

        // The when has no else branch, so adding an Environment value stops compilation until that
        // value gets a string here; Staging, for example, maps to "stag".
        promise.resolve(
            when (environment) {
                Environment.Development -> "dev"
                Environment.QA -> "qa"
                Environment.Production -> "prod"
                Environment.Staging -> "stag"
            }
        )

        nativeBridgePerformanceAnalytics.trackBridgeCalled(
            bridgeName = name,
            functionName = "environmentName"
        )
    }

    @ReactMethod
    fun buildVariant(promise: Promise) {
        // Always resolves this fixed string and reads no build setting.
        promise.resolve("release")

        nativeBridgePerformanceAnalytics.trackBridgeCalled(
            bridgeName = name,
            functionName = "buildVariant"
        )
    }
}

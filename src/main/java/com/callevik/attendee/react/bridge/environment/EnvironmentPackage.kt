/*
 * ReactPackage that registers EnvironmentBridge with React Native and hands the injected
 * GetEnvironment and NativeBridgePerformanceAnalytics to each bridge it creates.
 */
package com.callevik.attendee.react.bridge.environment

import android.view.View
import com.callevik.android.configuration.environment.usecase.GetEnvironment
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject

class EnvironmentPackage @Inject constructor(
    private val getEnvironment: GetEnvironment,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactPackage {

    /**
     * Provides no views, only the native module.
     */
    override fun createViewManagers(
        reactContext: ReactApplicationContext
    ): List<ViewManager<View, ReactShadowNode<*>>> = mutableListOf()

    /**
     * Builds a new EnvironmentBridge bound to the given context on every call, so a recreated
     * React context gets its own module while the injected dependencies stay shared.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
        EnvironmentBridge(
            reactContext = reactContext,
            getEnvironment = getEnvironment,
            nativeBridgePerformanceAnalytics = nativeBridgePerformanceAnalytics
        )
    ).toMutableList()
}

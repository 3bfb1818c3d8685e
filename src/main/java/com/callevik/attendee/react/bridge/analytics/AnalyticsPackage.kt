/*
 * Registers the analytics bridge with React Native. Each time native modules are requested, the
 * injected Analytics and NativeBridgePerformanceAnalytics instances are handed to a new
 * ReactAnalytics module, and no views are contributed.
 */
package com.callevik.attendee.react.bridge.analytics

import android.view.View
import com.callevik.android.analytics.Analytics
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject

class AnalyticsPackage @Inject internal constructor(
    private val analytics: Analytics,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactPackage {

    /**
     * Returns an empty list, so this package adds no view managers.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext) = mutableListOf<ViewManager<View, ReactShadowNode<*>>>()

    /**
     * Each call builds a fresh ReactAnalytics that shares the same two injected trackers.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        return mutableListOf(
            ReactAnalytics(
                reactContext = reactContext,
                analytics = analytics,
                nativeBridgePerformanceAnalytics = nativeBridgePerformanceAnalytics
            )
        )
    }
}

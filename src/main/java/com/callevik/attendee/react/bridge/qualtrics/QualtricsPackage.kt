/*
 * Registers the Qualtrics bridge with React Native. It declares no view managers and one native
 * module built from the injected Qualtrics client, the coroutine scope qualified as "application",
 * and the performance analytics. Each createNativeModules call builds a new QualtricsBridge around
 * those same injected instances.
 */
package com.callevik.attendee.react.bridge.qualtrics

import android.view.View
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.qualtrics.digital.Qualtrics
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import javax.inject.Named

public class QualtricsPackage @Inject constructor(
    private val qualtrics: Qualtrics,
    @Named("application") private val scope: CoroutineScope,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactPackage {
    /**
     * The package adds no native views, so it returns a new empty list.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> =
        mutableListOf()

    /**
     * The return type is a MutableList, so the single-element list is copied with toMutableList.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> =
        listOf(
            QualtricsBridge(
                reactContext,
                qualtrics = qualtrics,
                coroutineScope = scope,
                nativeBridgePerformanceAnalytics = nativeBridgePerformanceAnalytics
            )
        ).toMutableList()
}

/*
 * Registers one native module with React Native and no views. Each call to createNativeModules
 * builds a new StatsigClientBridge from the given React context, the injected application
 * coroutine scope, the experiment client and the bridge performance analytics. The package keeps
 * no state beyond these injected dependencies, which every bridge it creates shares.
 */
package com.callevik.attendee.react.bridge.statsig

import android.view.View
import com.callevik.android.configuration.experiment.ExperimentClient
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import javax.inject.Named

/**
 * React package exposing the Statsig client bridge.
 */
class StatsigClientPackage @Inject constructor(
    @Named("application") private val scope: CoroutineScope,
    private var experimentClient: ExperimentClient,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
) : ReactPackage {

    override fun createNativeModules(
        reactContext: ReactApplicationContext,
    ): List<NativeModule> {
        // The one-element list is copied into a mutable list. Each call gives a fresh bridge tied
        // to the context passed in.
        return listOf(
            StatsigClientBridge(
                reactContext = reactContext,
                scope = scope,
                experimentClient = experimentClient,
                nativeBridgePerformanceAnalytics = nativeBridgePerformanceAnalytics,
            ),
        ).toMutableList()
    }

    /**
     * Always returns a new empty list, since this package adds no native views.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> {
        return mutableListOf()
    }
}

/*
 * Supplies React Native with a DevTrackerBridge, passing along the five dependencies injected into
 * this package. It registers no view managers.
 */
package com.callevik.attendee.react.bridge.develytics

import android.view.View
import com.callevik.android.analytics.Develytics
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.platform.metrics.domain.usecase.startup.TrackStartupFeatureResolution
import com.callevik.platform.metrics.domain.usecase.startup.TrackStopStartupTime
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject

class DevTrackerPackage @Inject constructor(
    private var develytics: Develytics,
    private var trackStartupFeatureResolution: TrackStartupFeatureResolution,
    private var devTrackerMapper: DevTrackerMapper,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
    private val trackStopStartupTime: TrackStopStartupTime,
) : ReactPackage {
    /**
     * Nothing visual is exported, hence the empty list.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> = mutableListOf()

    /**
     * Each call builds a new bridge, but the mapper, Develytics and use cases are the same
     * instances held by the package. The single-element list is turned into a MutableList even
     * though the declared type is List.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
        DevTrackerBridge(
            reactContext,
            develytics,
            trackStartupFeatureResolution,
            devTrackerMapper,
            nativeBridgePerformanceAnalytics,
            trackStopStartupTime,
        ),
    ).toMutableList()
}

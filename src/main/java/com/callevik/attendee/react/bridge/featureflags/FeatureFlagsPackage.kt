/*
 * Registers the feature flag bridge with React Native. The status use case and the analytics
 * tracker are injected through the constructor and passed unchanged into each bridge that
 * createNativeModules builds. The package supplies one native module and no views.
 */
package com.callevik.attendee.react.bridge.featureflags

import android.view.View
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject

class FeatureFlagsPackage @Inject constructor(
    private val getFeatureFlagStatus: GetFeatureFlagStatus,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactPackage {

    /**
     * A new bridge is built on each call and receives no scope argument, so it uses its default IO
     * scope.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> =
        mutableListOf(
            FeatureFlagsBridge(
                reactContext,
                getFeatureFlagStatus,
                nativeBridgePerformanceAnalytics
            ),
        )

    /**
     * No view managers are supplied, since this package adds only a native module.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> =
        mutableListOf()
}

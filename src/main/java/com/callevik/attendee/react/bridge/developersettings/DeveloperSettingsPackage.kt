/*
 * Supplies React Native with DeveloperSettingsModule, built from the React context and the
 * injected bridge-performance analytics. No view managers are added.
 */
package com.callevik.attendee.react.bridge.developersettings

import android.view.View
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject

internal class DeveloperSettingsPackage @Inject constructor(
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
) : ReactPackage {
    /**
     * Returns an empty mutable list, as this package has no UI components.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> = mutableListOf()

    /**
     * The named arguments match the module's constructor, and the single-element list is converted
     * to a MutableList to satisfy the declared return type.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> = listOf(
        DeveloperSettingsModule(
            reactContext = reactContext,
            nativeBridgePerformanceAnalytics = nativeBridgePerformanceAnalytics,
        ),
    ).toMutableList()
}

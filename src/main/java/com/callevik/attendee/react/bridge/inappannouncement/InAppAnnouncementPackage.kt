/*
 * Registers the in-app announcement bridge with React Native, adding one native module and no
 * views. Dependencies are injected into the package and handed down when React asks for modules.
 * Here the client's preference reads and writes are bound to the SettingsUtils boolean helpers.
 */
package com.callevik.attendee.react.bridge.inappannouncement

import android.view.View
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.rebranding.deeplink.domain.DeeplinkLaunchStatus
import com.callevik.attendee.rebranding.featureflag.domain.IsInAppAnnouncementEnabled
import com.callevik.legacy.common.utilities.SettingsUtils
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject

class InAppAnnouncementPackage @Inject constructor(
    private val isInAppAnnouncementEnabled: IsInAppAnnouncementEnabled,
    private val deeplinkLaunchStatus: DeeplinkLaunchStatus,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
) : ReactPackage {
    /**
     * No view managers are returned, because this package adds only a native module.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> = mutableListOf()

    /**
     * Builds a fresh bridge and client with the given context on every call, sharing the injected
     * dependencies. The list is converted with toMutableList to match the MutableList return type
     * the interface requires.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> = listOf(
        InAppAnnouncementBridge(
            reactContext = reactContext,
            inAppAnnouncementClient = InAppAnnouncementClient(
                context = reactContext,
                setBooleanSharedPreference = SettingsUtils.Companion::setBoolean,
                getBooleanSharedPreference = SettingsUtils.Companion::getBoolean,
                isInAppAnnouncementEnabled = isInAppAnnouncementEnabled,
                deeplinkLaunchStatus = deeplinkLaunchStatus,
            ),
            nativeBridgePerformanceAnalytics = nativeBridgePerformanceAnalytics,
        ),
    ).toMutableList()
}

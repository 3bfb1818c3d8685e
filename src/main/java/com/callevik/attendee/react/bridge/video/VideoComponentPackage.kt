/*
 * Registers the video bridge with React Native. Each request for view managers yields a new
 * VideoViewManager. Each request for native modules yields a new VideoComponentModule, built with
 * the given context and the single analytics instance injected into this package. Both lists are
 * returned as mutable copies.
 */
package com.callevik.attendee.react.bridge.video

import android.view.View
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject

class VideoComponentPackage @Inject constructor(
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
) : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<out View, out ReactShadowNode<out ReactShadowNode<*>?>?>> {
        return listOf(VideoViewManager()).toMutableList()
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf<NativeModule>(
            VideoComponentModule(
                reactContext,
                nativeBridgePerformanceAnalytics
            )
        ).toMutableList()
    }
}

/*
 * Registers the navigation bridge with React Native. Each call to createNativeModules builds a
 * fresh NativeNavigationBridge bound to the given context, and the package exposes no view
 * managers.
 */
package com.callevik.attendee.foundation.deeplink

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject

/**
 * Exposes [NativeNavigationBridge] to React Native through [createNativeModules].
 */
class NativeNavigationBridgePackage @Inject constructor(): ReactPackage {
    /**
     * The bridge is constructed directly with the passed context rather than injected, so each
     * React context gets its own instance.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext) = mutableListOf<NativeModule>(
        NativeNavigationBridge(reactContext)
    )

    override fun createViewManagers(reactContext: ReactApplicationContext) = mutableListOf<ViewManager<View, ReactShadowNode<*>>>()
}

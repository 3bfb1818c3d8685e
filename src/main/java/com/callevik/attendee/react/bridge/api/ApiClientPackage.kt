/*
 * Registers the HTTP bridge with React Native. Each request for native modules gets an
 * ApiClientBridge that shares the one ApiClient passed in, and no view managers are added.
 */
package com.callevik.attendee.react.bridge.api

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class ApiClientPackage internal constructor(private val apiClient: ApiClient) : ReactPackage {

    override fun createViewManagers(reactContext: ReactApplicationContext) = mutableListOf<ViewManager<View, ReactShadowNode<*>>>()

    /**
     * The shared ApiClient is reused by every bridge module created here.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        return mutableListOf(
            ApiClientBridge(reactContext, apiClient)
        )
    }
}

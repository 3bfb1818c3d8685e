/*
 * Registers ExternalNavigationReactModule with React Native as a package that contributes one
 * native module per React context and no view managers.
 */
package com.callevik.attendee.rebranding.profile

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject

/**
 * Exposes [ExternalNavigationReactModule] to React Native through [createNativeModules].
 */
class UserProfilePackage @Inject constructor(): ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext) = mutableListOf<ViewManager<View, ReactShadowNode<*>>>()
    /**
     * The module is created directly from the context on each call, so no instance is shared
     * across React contexts.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext) = mutableListOf<NativeModule>(
        ExternalNavigationReactModule(reactContext)
    )
}

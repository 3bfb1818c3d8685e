package com.callevik.attendee.react.bridge.auth

import android.view.View
import com.callevik.attendee.foundation.storage.ClearAsyncStorage
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.auth.Authentication
import com.callevik.auth.CredentialsStorage
import com.callevik.shared.utilities.IAuthUtils
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject

/**
 * A Package is used to communicate configuration from the Java side to the JS side of a native
 * module / view.
 *
 * The Package can also be used to register native modules and view managers with React Native so
 * they can be accessed via JavaScript.
 */
class AuthenticationPackage @Inject constructor(
    private val authentication: Authentication,
    private val credentialsStorage: CredentialsStorage,
    private val authUtils: IAuthUtils,
    private val clearAsyncStorage: ClearAsyncStorage,

    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactPackage {

    /**
     * This package registers no views, only native modules.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> =
        mutableListOf()

    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        // Both modules share one Authentication instance, so the bridge and the emitter read the
        // same login state.
        return mutableListOf(AuthenticationBridge(
            reactContext,
            authentication,
            credentialsStorage,
            authUtils,
            nativeBridgePerformanceAnalytics
        ),
            AuthenticationEventEmitter(reactContext, authentication, clearAsyncStorage))
    }
}

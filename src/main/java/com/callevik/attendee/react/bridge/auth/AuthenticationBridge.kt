package com.callevik.attendee.react.bridge.auth

import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.auth.Authentication
import com.callevik.auth.CredentialsStorage
import com.callevik.shared.utilities.IAuthUtils
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * ReactNative bridge between native and react.
 * Provides react with methods specific to authentication features
 *
 * @see getAuthenticationToken
 * @see isAuthenticated
 * @see logout
 * @see setToken
 */
class AuthenticationBridge(
    reactContext: ReactApplicationContext,
    private val authentication: Authentication,
    private val credentialsStorage: CredentialsStorage,
    private val authUtils: IAuthUtils,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Get the name of the native module.
     * This is also the name with which the native module will be named inside react native.
     */
    override fun getName(): String =
        "AuthenticationBridge"

    /**
     * Return a promise with a boolean value to answer if the user is currently logged in.
     */
    @ReactMethod
    fun isAuthenticated(promise: Promise) {
        // Resolves before tracking, so the JS side gets its answer even if the analytics call
        // throws.
        promise.resolve(authentication.logged)
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "isAuthenticated")
    }

    /**
     * Return a promise with the authentication token.
     */
    @ReactMethod
    fun getAuthenticationToken(promise: Promise) {
        // The token is handed to JS as it stands; when no one is logged in it may be null.
        promise.resolve(authentication.token)
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "getAuthenticationToken")
    }

    /**
     * Set a token, or log the user out when no token is given.
     */
    @ReactMethod
    fun setToken(authToken: String?) {
        // A null token from JS means logout, which runs the full logout flow rather than just
        // clearing the stored token.
        if (authToken == null) {
            authUtils.doLogout(reactApplicationContext)
        } else {
            // Only the stored credentials change here; no user-state event is sent from this
            // method.
            credentialsStorage.setToken(authToken)
        }
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "setToken")
    }

    /**
     * logout the user.
     */
    @ReactMethod
    fun logout(promise: Promise) {
        // The promise is resolved once logout has run, so a JS caller awaiting it completes.
        authUtils.doLogoutWithoutNavigation(reactApplicationContext)
        promise.resolve(null)
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "logout")
    }
}

/*
 * Exposes the user's login state to React Native JavaScript as a native module, reading it from an
 * injected Authentication object.
 */
package com.callevik.attendee.react.bridge.auth

import com.callevik.auth.Authentication
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import javax.inject.Inject

class ReactAuthentication
@Inject constructor(reactContext: ReactApplicationContext,
                    private val authentication: Authentication
) : ReactContextBaseJavaModule(reactContext) {
    companion object {
        /**
         * JavaScript finds this module under this name, so renaming it breaks existing callers.
         */
        private const val NAME = "AuthModule"
    }

    override fun getName(): String {
        return NAME;
    }

    @ReactMethod
    fun isAuthenticated(promise: Promise) {
        // Resolves with the value of logged at call time; this method never rejects the promise.
        promise.resolve(authentication.logged)
    }
}

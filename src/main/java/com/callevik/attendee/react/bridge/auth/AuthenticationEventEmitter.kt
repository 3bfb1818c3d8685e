package com.callevik.attendee.react.bridge.auth

import com.callevik.attendee.foundation.storage.ClearAsyncStorage
import com.callevik.auth.Authentication
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.eventbus.UserStateChange
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * ReactNative bridge between native and react.
 * Emits authentication events to the react-side when the user state changes significantly.
 */
class AuthenticationEventEmitter(
    private val reactContext: ReactApplicationContext,
    private val authentication: Authentication,
    private val clearAsyncStorage: ClearAsyncStorage
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Registering in init ties the event bus subscription to this module's lifetime; invalidate
     * unregisters it.
     */
    init {
        EventBusHelper.getEventBus().register(this)
    }

    /**
     * This string is the name the module has on the JS side, so renaming it breaks the JS lookups.
     */
    override fun getName(): String =
        "AuthenticationEventEmitter"

    override fun invalidate() {
        EventBusHelper.getEventBus().unregister(this)
        super.invalidate()
    }

    /**
     * Emits information regarding the current authenticationState to react.
     *
     * Features working with the logged user token should use this event in order to stay in sync
     * with native authentication session.
     */
    @Suppress("unused")
    fun onEventMainThread(userState: UserStateChange) {
        // Only significant state changes reach JS, which keeps minor changes from causing repeated
        // emits.
        if (userState.isSignificant) {
            val map = Arguments.createMap()
            map.putBoolean("isAuthenticated", authentication.logged)
            // The token is added only while logged in, so JS sees no authToken key after logout.
            if (authentication.logged) {
                map.putString("authToken", authentication.token)
            }
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit("authenticationStateEvent", map)
            // The same state goes out a second time as a bare boolean under an older event name,
            // for listeners that only need logged in or out.
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit("authenticationEvent", authentication.logged)
            // Cleared after both emits, so listeners are notified before the stored JS data goes
            // away.
            if (!authentication.logged) {
                clearAsyncStorage.clear()
            }
        }
    }
}

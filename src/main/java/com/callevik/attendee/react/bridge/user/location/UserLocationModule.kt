/*
 * Exposes location calls to React Native. Each call launches on the injected coroutine scope and
 * returns at once. getCurrentLocation answers through the promise, and setSelectedLocation answers
 * nothing.
 */
package com.callevik.attendee.react.bridge.user.location

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserLocationModule(
    reactContext: ReactApplicationContext,
    private val getCurrentLocation: GetCurrentReactLocation,
    private val setUserSelectedLocation: SetSelectedLocation,
    private val coroutineScope: CoroutineScope
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * React Native looks up this module by this name in NativeModules, so JavaScript must use the
     * same string.
     */
    override fun getName(): String {
        return "UserLocationModule"
    }

    @Suppress("unused") // Callable from react
    @ReactMethod
    fun getCurrentLocation(promise: Promise) {
        coroutineScope.launch {
            // This calls the injected getCurrentLocation dependency, not this method.
            val userLocation = getCurrentLocation()
            // When there is no location, the promise resolves with null and is not rejected.
            promise.resolve(userLocation?.asReadable())
        }
    }

    @Suppress("unused") // Callable from react
    @ReactMethod
    fun setSelectedLocation(id: String, name: String) {
        // There is no promise here, so JavaScript cannot learn when the selection has been stored.
        coroutineScope.launch {
            setUserSelectedLocation(id, name)
        }
    }
}

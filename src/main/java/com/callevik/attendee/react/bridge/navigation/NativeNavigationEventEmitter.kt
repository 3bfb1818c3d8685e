/*
 * Pushes navigation events from native code to JavaScript through the device event emitter. Each
 * send method builds a map with a "type" discriminator and an "identifier", adds one field
 * specific to the event, and emits it under the single name NATIVE_NAVIGATION_EVENT. JavaScript
 * listeners therefore subscribe once and switch on the "type" field. None of the methods carries
 * @ReactMethod, so only native code calls them.
 */
package com.callevik.attendee.react.bridge.navigation

import com.callevik.attendee.react.bridge.utils.findReactNativeTabIndex
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter

/**
 * The annotation name must match the value getName returns through BRIDGE_NAME.
 */
@ReactModule(name = "NativeNavigationEventEmitter")
class NativeNavigationEventEmitter(
    private val reactContext: ReactApplicationContext,
    private val createMap: () -> WritableMap
) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        private const val BRIDGE_NAME = "NativeNavigationEventEmitter"

        /**
         * This is the one channel shared by all three payload kinds, and the "type" field carries
         * one of the three constants below.
         */
        const val NATIVE_NAVIGATION_EVENT = "NativeNavigationEvent"
        const val EXTRA_TAB_TAP_EVENT_TYPE = "extraTabTap"
        const val FOCUS_EVENT_TYPE = "focusEvent"
        const val SET_ROUTE_EVENT_TYPE = "setRoute"
    }

    override fun getName(): String = BRIDGE_NAME

    /**
     * The route string goes to JavaScript exactly as given, under "route".
     */
    fun sendRoute(identifier: String, route: String) {
        val payload = createMap().apply {
            putString("type", SET_ROUTE_EVENT_TYPE)
            putString("identifier", identifier)
            putString("route", route)
        }

        reactContext.getJSModule(RCTDeviceEventEmitter::class.java)
            .emit(NATIVE_NAVIGATION_EVENT, payload)
    }

    /**
     * Sends a boolean "hasFocus" in place of a route.
     */
    fun sendHasFocus(identifier: String, hasFocus: Boolean) {
        val payload = createMap().apply {
            putString("type", FOCUS_EVENT_TYPE)
            putString("identifier", identifier)
            putBoolean("hasFocus", hasFocus)
        }

        reactContext.getJSModule(RCTDeviceEventEmitter::class.java)
            .emit(NATIVE_NAVIGATION_EVENT, payload)
    }

    /**
     * The route itself is never sent. It is converted by findReactNativeTabIndex, and the
     * resulting integer is sent as "tabIndex".
     */
    fun sendExtraTabTap(identifier: String, route: String) {
        val payload = createMap().apply {
            putString("type", EXTRA_TAB_TAP_EVENT_TYPE)
            putString("identifier", identifier)
            putInt("tabIndex", route.findReactNativeTabIndex())
        }

        reactContext.getJSModule(RCTDeviceEventEmitter::class.java)
            .emit(NATIVE_NAVIGATION_EVENT, payload)
    }
}

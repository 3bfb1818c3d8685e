/*
 * Lets React Native screens drive native navigation. navigateTo prefixes a relative url with the
 * registered scheme and launches it as a REACT_NAVIGATION intent. The other calls look up a
 * registered fragment by identifier and act on it in the supplied coroutine scope. Tab bar
 * visibility changes are also broadcast through a companion flow, and every call reports itself to
 * analytics.
 */
package com.callevik.attendee.react.bridge.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.react.bridge.FragmentRegistry
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NativeNavigationBridge(
    private val reactContext: ReactApplicationContext,
    private val coroutineScope: CoroutineScope,
    private val fragmentRegistry: FragmentRegistry,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        /**
         * Shared by all instances. With no replay and a one-slot buffer that drops the oldest
         * value, emit never suspends, and collectors see only values emitted after they subscribe.
         */
        private val _tabBarHiddenFlow: MutableSharedFlow<Boolean> =
            MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val tabBarHiddenFlow: Flow<Boolean> = _tabBarHiddenFlow
        const val REGISTERED_SCHEME = "com-callevik-attendee-react"
        const val REACT_NAVIGATION = "com.callevik.attendee.REACT_NAVIGATION"
        const val NAVIGATION_PAYLOAD_KEY = "payload"
    }

    @ReactMethod
    fun navigateTo(
        url: String,
        payload: ReadableMap?,
    ) {
        val targetIntent =
            Intent(
                REACT_NAVIGATION,
                Uri.parse(addSchemeToUrl(url)),
            )
        // Required because the activity is started from the application context rather than from
        // an activity.
        targetIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val extras =
            Bundle().apply {
                // A null payload is stored as the string "null", since Kotlin's toString on a
                // nullable receiver returns that.
                putString(NAVIGATION_PAYLOAD_KEY, payload.toString())
            }
        targetIntent.putExtras(extras)
        ContextCompat.startActivity(reactContext.applicationContext, targetIntent, null)

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "navigateTo")
    }

    @ReactMethod
    fun onBack(identifier: String) {
        // Unlike the other calls, the lookup runs here on the calling thread, and only goBack runs
        // in the scope. A missing registration or a cleared reference makes the call do nothing.
        val ref = fragmentRegistry.resolve(identifier)
        coroutineScope.launch {
            ref?.get()?.goBack()
        }

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "onBack")
    }

    @ReactMethod
    fun setTabBarHidden(
        identifier: String,
        hidden: Boolean,
    ) {
        coroutineScope.launch {
            val ref = fragmentRegistry.resolve(identifier)
            // The fragment's flag is the inverse of hidden, and the flow still emits even when no
            // fragment was found.
            ref?.get()?.isNavBarVisible = !hidden
            _tabBarHiddenFlow.emit(hidden)
        }

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "setTabBarHidden")
    }

    @ReactMethod
    fun close(identifier: String) {
        coroutineScope.launch {
            val ref = fragmentRegistry.resolve(identifier)
            ref?.get()?.closeRequested()
        }

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "close")
    }

    @ReactMethod
    fun navigationReady(identifier: String) {
        coroutineScope.launch {
            fragmentRegistry.resolve(identifier)?.get()?.navigationReady()
        }

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "navigationReady")
    }

    override fun getName() = "NativeNavigationBridge"

    /**
     * For "events/1" this gives "com-callevik-attendee-react:/events/1".
     */
    private fun addSchemeToUrl(url: String) = "$REGISTERED_SCHEME:/$url"
}

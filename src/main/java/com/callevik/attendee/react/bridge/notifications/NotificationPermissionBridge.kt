/*
 * Gives JavaScript a promise-based method that asks for notification permission. The work runs in
 * a coroutine on the injected scope. The use case is invoked with a callback, and that callback
 * resolves the promise with whatever status it reports. The call is then recorded in analytics,
 * and any Exception thrown along the way rejects the promise with code "Error".
 */
package com.callevik.attendee.react.bridge.notifications

import com.callevik.android.pushnotifications.domain.usecase.RequestNotificationPermission
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationPermissionBridge(
    reactContext: ReactApplicationContext,
    private val request: RequestNotificationPermission,
    private val scope: CoroutineScope,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "NotificationPermissionBridge"

    @ReactMethod
    fun requestNotificationPermission(promise: Promise) {
        // launch returns at once, so the bridge call does not wait, and the promise is settled
        // later from the coroutine.
        scope.launch {
            try {
                // The promise resolves only inside this callback, so it stays pending until the
                // use case reports a status.
                request { status ->
                    promise.resolve(status)
                }

                // name is the value from getName, so analytics records
                // "NotificationPermissionBridge".
                nativeBridgePerformanceAnalytics.trackBridgeCalled(
                    name,
                    "requestNotificationPermission"
                )
            } catch (e: Exception) {
                promise.reject("Error", e)
            }
        }
    }
}

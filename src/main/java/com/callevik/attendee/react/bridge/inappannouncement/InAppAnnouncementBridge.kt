/*
 * Exposes two promise-based calls to React Native JavaScript, each delegating to
 * InAppAnnouncementClient. One asks whether the announcement may be shown and the other records
 * that it was shown. Each call settles its promise before reporting itself to
 * NativeBridgePerformanceAnalytics.
 */
package com.callevik.attendee.react.bridge.inappannouncement

import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class InAppAnnouncementBridge(
    reactContext: ReactApplicationContext,
    private val inAppAnnouncementClient: InAppAnnouncementClient,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "InAppAnnouncementBridge"

    @ReactMethod
    fun canShowAnnouncement(promise: Promise) {
        try {
            promise.resolve(inAppAnnouncementClient.canShowAnnouncement())
        } catch (e: Exception) {
            promise.reject("Error", e)
        }

        // Runs after the promise is settled, whether it was resolved or rejected, so failed calls
        // are tracked too.
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "canShowAnnouncement")
    }

    @ReactMethod
    fun setAnnouncementShown(promise: Promise) {
        try {
            inAppAnnouncementClient.setAnnouncementShown()
            promise.resolve(null)
        } catch (e: Exception) {
            promise.reject("Error", e)
        }

        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "setAnnouncementShown")
    }
}

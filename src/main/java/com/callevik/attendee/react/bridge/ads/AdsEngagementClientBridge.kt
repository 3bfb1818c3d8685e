/*
 * React Native module that lets JavaScript record ad engagement: addRecord parses the map into
 * tracking metadata, logs it through the repository on a coroutine, then counts the bridge call.
 */
package com.callevik.attendee.react.bridge.ads

import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.react.bridge.api.toJsonObject
import com.callevik.platform.engagement.ui.model.EventTrackingMetadata
import com.callevik.platform.engagement.ui.repository.EngagementRepository
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdsEngagementClientBridge(
    reactContext: ReactApplicationContext,
    private val scope: CoroutineScope,
    private val engagementRepository: EngagementRepository,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Module name seen from JavaScript; it is also passed as bridgeName, giving the metric
     * "counter.adsengagementclientbridge.call".
     */
    override fun getName(): String = "AdsEngagementClientBridge"

    @ReactMethod
    fun addRecord(metadata: ReadableMap) {
        val json = metadata.toJsonObject()

        // Unknown actions or screens are silently ignored
        val eventTracking: EventTrackingMetadata = json.eventTrackingMetadata() ?: return

        // launch returns at once, so addRecord does not wait for logEngagement to finish.
        scope.launch {
            engagementRepository.logEngagement(eventTracking)
        }

        // Reached only for records that parsed, so ignored records are not counted.
        nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "addRecord")
    }
}

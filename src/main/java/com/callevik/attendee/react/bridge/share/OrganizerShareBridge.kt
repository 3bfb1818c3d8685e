/*
 * Exposes a React Native module that turns an organizer map sent from JavaScript into a
 * Shareable.Organizer and pushes it onto the ShareFlowHolder stream. The work runs in the injected
 * coroutine scope, so the JavaScript call returns before the emit finishes. Success is recorded in
 * bridge performance analytics, and any failure is reported to Develytics as a parsing error.
 */
package com.callevik.attendee.react.bridge.share

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.language.core.feature.Feature
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OrganizerShareBridge(
    reactContext: ReactApplicationContext,
    private val coroutineScope: CoroutineScope,
    private val develytics: Develytics,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
    private val shareFlowHolder: ShareFlowHolder
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String = "OrganizerShareBridge"

    @ReactMethod
    fun shareOrganizer(organizerInfo: ReadableMap) {
        coroutineScope.launch {
            try {
                // All five keys must be present and non-null; a missing one makes getString return
                // null, so !! throws, the analytics call is skipped and the catch block runs.
                shareFlowHolder.emit(
                    Shareable.Organizer(
                        id = organizerInfo.getString("id")!!,
                        title = organizerInfo.getString("title")!!,
                        baseUrl = organizerInfo.getString("url")!!,
                        shareSource = organizerInfo.getString("shareSource")!!,
                        affiliateCode = organizerInfo.getString("affiliateCode")!!
                    )
                )
                // Runs only after emit returns, which can suspend while active collectors take the
                // item.
                nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "shareOrganizer")
            } catch (e: Exception) {
                develytics.trackError(
                    Error.Parsing(
                        name,
                        organizerInfo.toFeature(),
                        e.toString(),
                        e
                    )
                )
            }

        }
    }

    /**
     * Picks the Feature reported with a parsing error from the map's shareSource value.
     */
    private fun ReadableMap.toFeature(): Feature {
        return when (this.getString("shareSource")) {
            "org-profile" -> Feature.OrganizerAttendeeProfile
            else -> Feature.OrganizerAttendeeProfile
        }
    }
}

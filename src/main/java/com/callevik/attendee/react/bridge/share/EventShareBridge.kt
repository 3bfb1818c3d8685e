/*
 * Lets JavaScript hand an event to the native share flow. shareEvent reads the map inside a
 * coroutine on the injected scope, builds a Shareable.Event and emits it through the
 * ShareFlowHolder. After a successful emit it records the call with the performance analytics. Any
 * exception is instead tracked as a parsing error, tagged with a Feed or Search feature chosen
 * from the map's shareSource.
 */
package com.callevik.attendee.react.bridge.share

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.features.share.domain.model.UTM
import com.callevik.android.language.core.feature.Feature
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class EventShareBridge(
    reactContext: ReactApplicationContext,
    private val coroutineScope: CoroutineScope,
    private val develytics: Develytics,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
    private val shareFlowHolder: ShareFlowHolder,
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "EventShareBridge"
    }

    @ReactMethod
    public fun shareEvent(eventInfo: ReadableMap) {
        coroutineScope.launch {
            try {
                // id, title, url and shareSource are required through !!, and a null in any of
                // them is caught below. venue falls back to "", displayDateTime may stay null, and
                // utm is always UTM.NoValue.
                shareFlowHolder.emit(
                    Shareable.Event(
                        id = eventInfo.getString("id")!!,
                        title = eventInfo.getString("title")!!,
                        url = eventInfo.getString("url")!!,
                        shareSource = eventInfo.getString("shareSource")!!,
                        venue = eventInfo.getString("venue") ?: "",
                        displayDateTime = eventInfo.getString("displayDateTime"),
                        utm = UTM.NoValue,
                        isSuggested = eventInfo.getBoolean("isSuggested")
                    )
                )
                // Reached only after emit returns without throwing, so failed shares are not
                // counted as bridge calls.
                nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "shareEvent")
            } catch (e: Exception) {
                develytics.trackError(
                    Error.Parsing(
                        "EventShareBridge",
                        eventInfo.toFeature(),
                        e.toString(),
                        e
                    )
                )
            }
        }
    }

    /**
     * "home-feed" gives Feed and "search" gives Search. Any other value, including null, also
     * gives Feed.
     */
    private fun ReadableMap.toFeature(): Feature {
        return when (getString("shareSource")) {
            "home-feed" -> Feature.Feed
            "search" -> Feature.Search
            else -> Feature.Feed
        }
    }
}

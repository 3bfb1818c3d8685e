/*
 * Lets JavaScript hand a collection to the native share flow. shareCollection reads the map inside
 * a coroutine on the injected scope, builds a Shareable.Collection and emits it through the
 * ShareFlowHolder. After a successful emit it records the call with the performance analytics. Any
 * exception is instead tracked as a parsing error, tagged with a feature derived from the map's
 * shareSource.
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

public class CollectionShareBridge(
    reactContext: ReactApplicationContext,
    private val coroutineScope: CoroutineScope,
    private val develytics: Develytics,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
    private val shareFlowHolder: ShareFlowHolder,
) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "CollectionShareBridge"
    }

    @ReactMethod
    public fun shareCollection(collectionInfo: ReadableMap) {
        coroutineScope.launch {
            try {
                // Every field is required: a null value fails its !! check, the exception is
                // caught below and nothing is emitted. The JavaScript "url" key fills baseUrl.
                shareFlowHolder.emit(
                    Shareable.Collection(
                        id = collectionInfo.getString("id")!!,
                        title = collectionInfo.getString("title")!!,
                        baseUrl = collectionInfo.getString("url")!!,
                        shareSource = collectionInfo.getString("shareSource")!!,
                        affiliateCode = collectionInfo.getString("affiliateCode")!!
                    )
                )
                // Reached only after emit returns without throwing, so failed shares are not
                // counted as bridge calls.
                nativeBridgePerformanceAnalytics.trackBridgeCalled(name, "shareCollection")
            } catch (e: Exception) {
                develytics.trackError(
                    Error.Parsing(
                        "CollectionShareBridge",
                        collectionInfo.toFeature(),
                        e.toString(),
                        e
                    )
                )
            }
        }
    }

    /**
     * Only "creator-collection" maps to CollectionDetails. Any other value, or a read that throws,
     * gives Feature.Unclaimed(), so reading shareSource cannot throw while the error is being
     * built.
     */
    private fun ReadableMap.toFeature(): Feature {
        return try {
            when (getString("shareSource")) {
                "creator-collection" -> Feature.CollectionDetails
                else -> Feature.Unclaimed()
            }
        } catch (e: Exception) {
            Feature.Unclaimed()
        }
    }
}

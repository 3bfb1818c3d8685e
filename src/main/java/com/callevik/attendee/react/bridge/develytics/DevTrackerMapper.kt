/*
 * Turns JS maps into ViewInfo and Trace objects for DevTrackerBridge, filling absent strings with
 * fixed fallback text rather than failing. Trace properties are flattened to string values by a
 * private extension.
 */
package com.callevik.attendee.react.bridge.develytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.analytics.develytics.traceType
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.language.core.feature.feature
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import javax.inject.Inject

class DevTrackerMapper @Inject constructor() {

    fun mapViewInfo(viewInfoMap: ReadableMap): ViewInfo {
        val featureName = viewInfoMap.getString("feature")

        // Without a feature string, the view is attributed to Feature.Unclaimed with this fixed
        // name.
        val viewInfoFeature = featureName?.feature() ?: Feature.Unclaimed("DevTrackerHelperUnknown")

        return ViewInfo(
            viewInfoFeature,
            viewInfoMap.getString("name") ?: "unknown_view",
        )
    }

    fun getTraceInfo(traceInfoMap: ReadableMap): Trace {
        return traceInfoMap.toTraceInfo()
    }

    private fun ReadableMap.toTraceInfo(): Trace {
        val feature: String = getString("feature") ?: "Invalid Feature Name"
        val name: String = getString("label") ?: "Invalid Label"
        // The trace type comes from the "variable" entry, not from a "type" key.
        val typeValue: String = getString("variable") ?: "Invalid Variable"
        val type: TraceType = typeValue.traceType()
        // Because the type is checked first, a "properties" value that is not a map, such as a
        // string, is ignored and yields an empty map.
        val properties: ReadableMap? = if (hasKey("properties") && getType("properties") == ReadableType.Map) {
            getMap("properties")
        } else {
            null
        }

        return Trace(
            feature = feature.feature(),
            label = name,
            traceType = type,
            properties = properties?.toMap() ?: emptyMap(),
        )
    }

    private fun ReadableMap.toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val iterator = keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            // Null, array and nested map values become null and are skipped below, so they are
            // absent from the result.
            val value: String? = when (getType(key)) {
                ReadableType.String -> getString(key) ?: ""
                // Numbers are read as doubles, so 3 becomes "3.0".
                ReadableType.Number -> getDouble(key).toString()
                ReadableType.Boolean -> getBoolean(key).toString()
                else -> null
            }
            if (value != null) {
                map[key] = value
            }
        }

        return map
    }
}

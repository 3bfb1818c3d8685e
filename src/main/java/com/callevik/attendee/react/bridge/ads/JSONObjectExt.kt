/*
 * Reads ad engagement records sent from JavaScript as JSON: small helpers turn absent or null keys
 * into Kotlin null, and eventTrackingMetadata assembles an EventTrackingMetadata from them.
 */
package com.callevik.attendee.react.bridge.ads

import com.callevik.platform.engagement.ui.model.EngagementAction
import com.callevik.platform.engagement.ui.model.EngagementRNSubInterface
import com.callevik.platform.engagement.ui.model.EngagementScreens
import com.callevik.platform.engagement.ui.model.EventTrackingMetadata
import org.json.JSONObject

private fun <T> JSONObject.nullable(
    name: String,
    callback: (String) -> T,
): T? {
    // A missing key and a key holding JSON null both give null; the callback runs only for a
    // value.
    return if (!isNull(name)) {
        callback(name)
    } else {
        null
    }
}

fun JSONObject.nullableString(name: String): String? = nullable(name) { getString(it) }

fun JSONObject.nullableInt(name: String): Int? = nullable(name) { getInt(it) }

fun JSONObject.nullableBoolean(name: String): Boolean? = nullable(name) { getBoolean(it) }

/**
 * Unlike the nullable helpers, this requires the key: getJSONArray throws JSONException when it is
 * missing or not an array. Elements keep their array order.
 */
fun JSONObject.stringList(name: String): List<String> = getJSONArray(name).let { array ->
    buildList {
        for (index in 0 until array.length()) {
            array.optString(index)?.let {
                add(it)
            }
        }
    }
}

fun JSONObject.nullableStringList(name: String): List<String>? = nullable(name) { stringList(it) }

fun JSONObject.eventTrackingMetadata(): EventTrackingMetadata? {
    // If either lookup gives null, the whole record is dropped and the bridge ignores it.
    val action = EngagementAction[getString("action")] ?: return null
    val interface_ = EngagementScreens[getString("interface")] ?: return null
    // event_id, sub_interface, absolute_rank, rank and page are required: getString throws
    // JSONException when a key is absent, and getInt also when the value cannot be read as a
    // number, while position and the four ids may be missing.
    return EventTrackingMetadata(
        eventId = getString("event_id"),
        screen = interface_,
        subInterface = EngagementRNSubInterface(getString("sub_interface")),
        position = nullableInt("position"),
        absoluteRank = getInt("absolute_rank"),
        rank = getInt("rank"),
        event = action,
        page = getInt("page"),
        userId = nullableString("user_id"),
        adId = nullableString("ad_id"),
        placementId = nullableString("placement_id"),
        campaignId = nullableString("campaign_id"),
    )
}

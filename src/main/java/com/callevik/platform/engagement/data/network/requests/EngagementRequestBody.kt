/*
 * Wire shape of one engagement for the log endpoint, serialized with Moshi under snake_case names
 * set by @Json. It groups the event into five nested contexts. Nullable fields default to null, so
 * callers set only what applies, and InterfaceContext's app defaults to android.
 */
package com.callevik.platform.engagement.data.network.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EngagementRequestBody(
    @Json(name = "identity") val identity: Identity,
    @Json(name = "interface_context") val interfaceContext: InterfaceContext,
    @Json(name = "retrieval_context") val retrievalContext: RetrievalContext,
    @Json(name = "display_context") val displayContext: DisplayContext,
    @Json(name = "feedback_context") val feedbackContext: FeedbackContext,
) {
    /**
     * trackingCode and the device coordinates default to null, and EngagementMapper never sets
     * them.
     */
    @JsonClass(generateAdapter = true)
    data class Identity(
        @Json(name = "user_id") val userId: String,
        @Json(name = "locale") val locale: String,
        @Json(name = "tracking_code") val trackingCode: String? = null,
        @Json(name = "device_latitude") val deviceLatitude: String? = null,
        @Json(name = "device_longitude") val deviceLongitude: String? = null,
    )

    /**
     * interfaceText maps to the JSON key interface, which is a Kotlin keyword, so the property
     * needs a different name.
     */
    @JsonClass(generateAdapter = true)
    data class InterfaceContext(
        @Json(name = "app") val app: String = "android",
        @Json(name = "interface") val interfaceText: String,
        @Json(name = "rank") val rank: Int,
        @Json(name = "absolute_rank") val absoluteRank: Int,
        @Json(name = "event_id") val eventId: String,
        @Json(name = "action") val action: String,
        @Json(name = "campaign_id") val campaignId: String? = null,
        @Json(name = "ad_id") val adId: String? = null,
        @Json(name = "placement_id") val placementId: String? = null,
        @Json(name = "page") val page: Int? = null,
        @Json(name = "sub_interface") val subInterface: String? = null,
        @Json(name = "position") val position: Int? = null,
    )

    @JsonClass(generateAdapter = true)
    data class RetrievalContext(
        @Json(name = "eidv2") val eidv2: List<String>? = null,
    )

    /**
     * EngagementMapper builds this with its default, so every request goes out with no urgency
     * signals.
     */
    @JsonClass(generateAdapter = true)
    data class DisplayContext(
        @Json(name = "urgency_signals") val urgencySignals: List<String>? = null,
    )

    /**
     * Each field defaults to null, so an engagement that is not a report can leave the whole
     * context empty.
     */
    @JsonClass(generateAdapter = true)
    data class FeedbackContext(
        @Json(name = "email") val email: String? = null,
        @Json(name = "comment") val comment: String? = null,
        @Json(name = "reason") val reason: String? = null,
    )
}

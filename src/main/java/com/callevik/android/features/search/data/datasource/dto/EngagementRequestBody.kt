/*
 * Describes the JSON body of an engagement event, which Moshi writes through adapters generated by
 * the JsonClass annotation. The top-level body nests four required groups (identity, interface
 * context, retrieval context and display context), and each property maps to a snake_case key
 * through its Json annotation.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for an engagement event.
 * `interface_context.app` defaults to `"android"`.
 */
@JsonClass(generateAdapter = true)
data class EngagementRequestBody(
    @Json(name = "identity") val identity: Identity,
    @Json(name = "interface_context") val interfaceContext: InterfaceContext,
    @Json(name = "retrieval_context") val retrievalContext: RetrievalContext,
    @Json(name = "display_context") val displayContext: DisplayContext,
) {

    /**
     * All five fields are required, and the device coordinates are Strings, so they go out as JSON
     * strings rather than numbers.
     */
    @JsonClass(generateAdapter = true)
    data class Identity(
        @Json(name = "user_id") val userId: String,
        @Json(name = "locale") val locale: String,
        @Json(name = "tracking_code") val trackingCode: String,
        @Json(name = "device_latitude") val deviceLatitude: String,
        @Json(name = "device_longitude") val deviceLongitude: String,
    )

    /**
     * Interface, rank, event_id, action and position have no defaults and must be supplied. The
     * nullable fields default to null, and by default Moshi leaves null values out of the output.
     */
    @JsonClass(generateAdapter = true)
    data class InterfaceContext(
        @Json(name = "app") val app: String = "android",
        @Json(name = "interface") val interfaceText: String,
        @Json(name = "rank") val rank: Int,
        @Json(name = "event_id") val eventId: String,
        @Json(name = "action") val action: String,
        @Json(name = "tab_key") val tabKey: String? = null,
        @Json(name = "campaign_id") val campaignId: String? = null,
        @Json(name = "page") val page: Int? = null,
        @Json(name = "sub_interface") val subInterface: String? = null,
        @Json(name = "position") val position: String,
    )

    /**
     * Every field has a default, so RetrievalContext() builds a valid context whose date_filter is
     * an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class RetrievalContext(
        @Json(name = "date_filter") val dateFilter: List<String> = emptyList(),
        @Json(name = "place_id") val placeId: String? = null,
        @Json(name = "is_online") val isOnline: Boolean? = null,
        @Json(name = "latitude") val latitude: String? = null,
        @Json(name = "longitude") val longitude: String? = null,
    )

    /**
     * With no signals, urgency_signals is written as an empty array rather than left out.
     */
    @JsonClass(generateAdapter = true)
    data class DisplayContext(
        @Json(name = "urgency_signals") val urgencySignals: List<String> = emptyList(),
    )
}

/*
 * The JSON body posted for promoted events; Moshi writes each property under the name in its Json
 * annotation, so Kotlin names such as screenId, sent as interface, can change without changing the
 * wire format.
 */
package com.callevik.features.ads.data.network.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.TimeZone

/** The ask for promoted events: how many, which page, for which screen and search. */
@JsonClass(generateAdapter = true)
class PromotedEventsRequestBody(
    @Json(name = "num_events") val numEvents: Int,
    @Json(name = "page") val page: Int,
    @Json(name = "interface") val screenId: String,
    @Json(name = "search") val search: SearchBody?,
    @Json(name = "personalized_options") val personalizedOptions: PersonalizedOptions?,
) {
    /**
     * clientTimezone defaults to the device's default zone id, such as America/New_York, taken
     * when the object is built; dates defaults to an empty list.
     */
    @JsonClass(generateAdapter = true)
    class SearchBody(
        @Json(name = "client_timezone") val clientTimezone: String = TimeZone.getDefault().id,
        @Json(name = "dates") val dates: List<String> = emptyList(),
        @Json(name = "place") val place: PlaceBody,
        @Json(name = "related_event") val relatedEvent: RelatedEvent?,
    )

    @JsonClass(generateAdapter = true)
    class PlaceBody(
        @Json(name = "is_online") val isOnline: Boolean,
        @Json(name = "place_id") val placeId: String?,
    )

    @JsonClass(generateAdapter = true)
    class RelatedEvent(
        @Json(name = "id") val id: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "summary") val summary: String?,
    )

    /**
     * recentlySearched is a required, non-null list; an empty list is still sent as an array.
     */
    @JsonClass(generateAdapter = true)
    class PersonalizedOptions(
        @Json(name = "recently_searched") val recentlySearched: List<String>,
    )
}

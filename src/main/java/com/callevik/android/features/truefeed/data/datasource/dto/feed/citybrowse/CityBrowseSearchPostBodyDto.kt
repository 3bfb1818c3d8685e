/*
 * Describes three JSON body shapes for the same search, built with Moshi. All three carry the same
 * four fields: locale, client_timezone, show_collections_bucket and include_promoted_events. Each
 * then adds one field of its own: a location object, an online-events-only flag, or a place_id
 * string.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sealed, so a `when` over this type must cover exactly the three nested variants below.
 */
sealed class CityBrowseSearchPostBodyDto {
    /**
     * generateAdapter makes Moshi generate a separate adapter for each annotated subtype rather
     * than for the sealed parent.
     */
    @JsonClass(generateAdapter = true)
    data class LocationSearchDto(
        val locale: String,
        @Json(name = "client_timezone")
        val clientTimezone: String,
        @Json(name = "show_collections_bucket")
        val showsCollectionsBucket: Boolean,
        @Json(name = "include_promoted_events")
        val promotedEvents: PromotedEvents,

        val location: CityBrowseLocationDto
    ) : CityBrowseSearchPostBodyDto()

    @JsonClass(generateAdapter = true)
    data class OnlineSearchDto(
        val locale: String,
        @Json(name = "client_timezone")
        val clientTimezone: String,
        @Json(name = "show_collections_bucket")
        val showsCollectionsBucket: Boolean,
        @Json(name = "include_promoted_events")
        val promotedEvents: PromotedEvents,

        @Json(name = "online_events_only")
        val isOnlineEventsOnly: Boolean
    ) : CityBrowseSearchPostBodyDto()

    @JsonClass(generateAdapter = true)
    data class PlaceIdSearchDto(
        val locale: String,
        @Json(name = "client_timezone")
        val clientTimezone: String,
        @Json(name = "show_collections_bucket")
        val showsCollectionsBucket: Boolean,
        @Json(name = "include_promoted_events")
        val promotedEvents: PromotedEvents,

        @Json(name = "place_id")
        val placeId: String
    ) : CityBrowseSearchPostBodyDto()
}

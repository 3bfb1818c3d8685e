/*
 * Models the request body for a city browse search in three forms: online events only, an explicit
 * location object, or a place id. Each form shares a locale, a client timezone and a
 * collections-bucket flag. @JsonClass gives each form its own Moshi adapter, and @Json maps Kotlin
 * names to snake_case keys.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.citybrowse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The abstract properties let callers read the shared fields without knowing which of the three
 * forms they hold.
 */
sealed class CityBrowseSearchPostBodyDto {
    abstract val locale: String
    abstract val clientTimezone: String
    abstract val showsCollectionsBucket: Boolean

    @JsonClass(generateAdapter = true)
    data class OnlineSearchDto(
        override val locale: String,
        @Json(name = "client_timezone") override val clientTimezone: String,
        @Json(name = "show_collections_bucket") override val showsCollectionsBucket: Boolean,
        @Json(name = "online_events_only") val isOnlineEventsOnly: Boolean
    ) : CityBrowseSearchPostBodyDto()

    @JsonClass(generateAdapter = true)
    data class LocationSearchDto(
        override val locale: String,
        @Json(name = "client_timezone") override val clientTimezone: String,
        @Json(name = "show_collections_bucket") override val showsCollectionsBucket: Boolean,
        val location: CityBrowseLocationDto
    ) : CityBrowseSearchPostBodyDto()

    @JsonClass(generateAdapter = true)
    data class PlaceIdSearchDto(
        override val locale: String,
        @Json(name = "client_timezone") override val clientTimezone: String,
        @Json(name = "show_collections_bucket") override val showsCollectionsBucket: Boolean,
        @Json(name = "place_id") val placeId: String
    ) : CityBrowseSearchPostBodyDto()
}

/*
 * Holds one artist image as four required strings: an id and three URLs, each bound to the JSON
 * key of the same name.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArtistImage(
    @Json(name = "id") val id: String,
    @Json(name = "originalUrl") val originalUrl: String,
    @Json(name = "thumbnailUrl") val thumbnailUrl: String,
    @Json(name = "fullSizeUrl") val fullSizeUrl: String
)

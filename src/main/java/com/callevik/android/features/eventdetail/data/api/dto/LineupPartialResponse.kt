/*
 * Holds one lineup group: an optional artist type and an optional list of PartialArtist, read from
 * the JSON key artistList.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineupPartialResponse(
    @Json(name = "artistType") val artistType: String?,
    @Json(name = "artistList") val artists: List<PartialArtist>?
)

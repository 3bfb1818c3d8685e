/*
 * Wraps the required artists list of Artist items under JSON key artists.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineupResponse(
    @Json(name = "artists") val artists: List<Artist>
)

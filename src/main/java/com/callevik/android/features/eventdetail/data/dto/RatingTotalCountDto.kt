/*
 * Wraps the display string of a rating count, read from the display key.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RatingTotalCountDto(
    @Json(name = "display") val display: String
)

/*
 * Wraps the rating count as one required display string from JSON.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RatingTotalCountDto(
    @Json(name = "display") val display: String
)

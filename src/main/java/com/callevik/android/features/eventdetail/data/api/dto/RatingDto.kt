/*
 * Holds a rating score and its total-count object, both required when read from JSON.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RatingDto(
    @Json(name = "rating") val rating: Float,
    @Json(name = "total_count") val totalCount: RatingTotalCountDto
)

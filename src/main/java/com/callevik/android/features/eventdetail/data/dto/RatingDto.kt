/*
 * Holds a required rating score and its total-count object; Moshi generates its adapter.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RatingDto(
    @Json(name = "rating") val rating: Float,
    @Json(name = "total_count") val totalCount: RatingTotalCountDto
)

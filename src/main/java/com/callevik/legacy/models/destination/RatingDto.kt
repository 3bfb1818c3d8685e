/*
 * Pairs a numeric rating with a total count held as display text.
 */
package com.callevik.legacy.models.destination

import com.google.gson.annotations.SerializedName

data class RatingDto(
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("total_count")
    val totalCount: RatingTotalCountDto
)

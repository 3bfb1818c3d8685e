/*
 * Holds a total rating count along with its display string.
 */
package com.callevik.android.reviews.data.datasource.dto.rating

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotalRatingDto(
    val value: Int,
    val display: String,
)

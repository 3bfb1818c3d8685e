/*
 * Holds one star level of a rating breakdown read from JSON and maps it to the domain Breakdown.
 */
package com.callevik.android.reviews.data.datasource.dto.rating

import com.callevik.android.reviews.domain.model.rating.Breakdown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BreakdownDto(
    @Json(name = "rating_star") val star: Int,
    val count: Int,
    val percentage: Float,
) {
    /**
     * The JSON count field becomes totalStars; the other values pass through unchanged.
     */
    internal fun toDomain(): Breakdown = Breakdown(
        star = this.star,
        totalStars = this.count,
        percentage = this.percentage,
    )
}

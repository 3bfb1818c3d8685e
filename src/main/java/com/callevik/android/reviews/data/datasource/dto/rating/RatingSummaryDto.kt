/*
 * Holds a rating summary read from JSON and flattens it into the domain RatingSummary.
 */
package com.callevik.android.reviews.data.datasource.dto.rating

import com.callevik.android.reviews.domain.model.rating.RatingSummary
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingSummaryDto(
    val rating: Float,
    @Json(name = "total_count") val totalRating: TotalRatingDto,
    @Json(name = "break_down") val breakdown: List<BreakdownDto>,
    val organizer: RatingOrganizerDto,
) {
    /**
     * Breakdown rows are reordered highest star first before mapping; for example, stars 3, 5, 1
     * become 5, 3, 1.
     */
    fun toDomain(): RatingSummary =
        RatingSummary(
            value = this.rating,
            total = this.totalRating.value,
            displayTotal = this.totalRating.display,
            breakdown = this.breakdown.sortedByDescending { it.star }.map { it.toDomain() },
            organizerName = this.organizer.name,
        )
}

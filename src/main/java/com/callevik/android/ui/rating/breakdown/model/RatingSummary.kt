/*
 * Groups an average rating, a total label, per-rating percentages and organizer name.
 */
package com.callevik.android.ui.rating.breakdown.model

data class RatingSummary(
    val rating: Float,
    val total: String,
    val ratingPercentage: List<RatingPercentage>,
    val organizerName: String,
)

/*
 * Maps a listing's rating summary to the UI model, passing displayTotal rather than the numeric
 * total and converting each breakdown entry in order.
 */
package com.callevik.attendee.legacy.event.models

import com.callevik.android.ui.rating.breakdown.model.RatingSummary

data class ListingRatingSummary(
    val value: Float,
    val total: Int,
    val displayTotal: String,
    val breakdown: List<ListingBreakdown>,
    val organizerName: String
) {
    fun toUI() = RatingSummary(
        rating = value,
        total = displayTotal,
        ratingPercentage = breakdown.map { it.toUI() },
        organizerName = organizerName
    )
}

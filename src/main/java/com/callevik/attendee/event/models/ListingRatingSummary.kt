/*
 * Carries a listing's rating summary and converts it, along with each breakdown row, to the UI
 * summary model.
 */
package com.callevik.attendee.event.models

import com.callevik.android.ui.rating.breakdown.model.RatingSummary

data class ListingRatingSummary(
    val value: Float,
    val total: Int,
    val displayTotal: String,
    val breakdown: List<ListingBreakdown>,
    val organizerName: String,
) {
    /**
     * The UI total is set from displayTotal, not from the numeric total.
     */
    fun toUI() = RatingSummary(
        value = value,
        total = displayTotal,
        breakdown = breakdown.map { it.toUI() },
        organizerName = organizerName
    )
}

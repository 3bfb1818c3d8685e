/*
 * Pairs a star level with its share of ratings.
 */
package com.callevik.attendee.event.models

import com.callevik.android.ui.rating.breakdown.model.RatingPercentage

data class ListingBreakdown(
    val star: Int,
    val percentage: Float,
) {
    /**
     * Star 5 becomes the label "5".
     */
    fun toUI() = RatingPercentage(star.toString(), percentage)
}

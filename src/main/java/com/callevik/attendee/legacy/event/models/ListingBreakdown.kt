/*
 * One star level's rating share, mapped to the UI model with the star as text, e.g. 4 becomes "4".
 */
package com.callevik.attendee.legacy.event.models

import com.callevik.android.ui.rating.breakdown.model.RatingPercentage

data class ListingBreakdown(
    val star: Int,
    val percentage: Float
) {
    fun toUI() = RatingPercentage(
        number = star.toString(),
        percentage = percentage
    )
}

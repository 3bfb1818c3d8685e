/*
 * Holds an average rating with ready-made count text for the UI.
 */
package com.callevik.attendee.event.models

import com.callevik.android.ui.rating.ratingaverage.model.RatingUI

data class Rating(
    val rating: Float,
    val totalCount: String
) {
    /**
     * A rating of 4.5f becomes the text "4.5".
     */
    fun toUI() = RatingUI(
        rating = rating.toString(),
        totalCount = totalCount
    )
}

/*
 * Carries a rating from the DTO through the domain model into RatingUI, turning both values into
 * strings.
 */
package com.callevik.attendee.legacy.event.models

import com.callevik.android.ui.rating.ratingaverage.model.RatingUI
import com.callevik.legacy.models.destination.RatingDto

data class Rating(val rating: Float, val totalCount: String) {
    fun toUI():RatingUI {
        // Float toString turns 4.5f into "4.5", with no rounding applied.
        return RatingUI(rating = rating.toString(), totalReviews = totalCount)
    }
}

fun RatingDto.toDomain(): Rating {
    return Rating(rating = this.rating, totalCount = this.totalCount.display)
}

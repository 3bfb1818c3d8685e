/*
 * The review screen is loading, failed with one ReviewErrors kind, or showing the review form for
 * an event.
 */
package com.callevik.android.reviews.presentation.contract

import com.callevik.android.reviews.domain.model.event.EventToReview
import com.callevik.android.shared.presentation.State

sealed class ReviewState : State {
    object Loading : ReviewState()
    data class Error(val error: ReviewErrors) : ReviewState()

    /**
     * formIsValid and rating hold the current form input beside the event being reviewed.
     */
    data class Content(
        val event: EventToReview,
        val formIsValid: Boolean,
        val rating: Int,
        val reviewLegalUrl: String
    ) : ReviewState()
}

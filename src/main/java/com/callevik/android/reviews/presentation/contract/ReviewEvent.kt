/*
 * Inputs to the review screen: Init with a nullable review token, opening the legals url, form
 * edits, then marking the event as not attended, sending the review, or dismissing it.
 */
package com.callevik.android.reviews.presentation.contract

import com.callevik.android.reviews.domain.model.event.EventToReview
import com.callevik.android.shared.presentation.Event

sealed class ReviewEvent : Event {
    data class Init(val reviewToken: String?) : ReviewEvent()

    data class OpenReviewLegals(val url: String) : ReviewEvent()

    data class CommentValueChanged(val comment: String) : ReviewEvent()

    data class RatingValueChanged(val ratingValue: Int) : ReviewEvent()

    /**
     * DidNotAttend and SendReview both carry the EventToReview they act on.
     */
    data class DidNotAttend(val event: EventToReview) : ReviewEvent()

    data class SendReview(val event: EventToReview) : ReviewEvent()

    object DismissReview : ReviewEvent()
}

/*
 * Submits a review by first tracking it and then handing it to the review repository, whose result
 * is returned unchanged. Tracking depends on the review's subtype: DidNotAttend and Attended each
 * produce one analytics event and one develytics event that names the action.
 */
package com.callevik.android.reviews.domain.usecase

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.language.core.Either
import com.callevik.android.reviews.domain.model.ReviewFailure
import com.callevik.android.reviews.domain.model.review.ReviewType
import com.callevik.android.reviews.domain.repository.ReviewRepository
import com.callevik.android.reviews.domain.tracking.ReviewAction
import com.callevik.android.reviews.domain.tracking.ReviewAnalyticsEvent
import com.callevik.android.reviews.domain.tracking.UseCaseDevelytics
import javax.inject.Inject

/**
 * Submits a [ReviewType]. [ReviewType] can be of either [ReviewType.Attended]
 * in which a review rating is submitted, or of type [ReviewType.DidNotAttend]
 * in which a did not attend flag is part of the submission.
 */
class SendReview @Inject constructor(
    private val reviewRepository: ReviewRepository,
    private val analytics: Analytics,
    private val develytics: Develytics,
) {

    suspend operator fun invoke(
        reviewType: ReviewType,
    ): Either<ReviewFailure, ReviewType> {
        // Tracking happens before the send, so metrics are recorded even when the repository call
        // fails.
        trackMetrics(reviewType = reviewType)
        return reviewRepository.sendReview(reviewType = reviewType)
    }

    private fun trackMetrics(reviewType: ReviewType) {
        // Both branches use is checks, so a ReviewType of any other subtype, if one exists, is
        // sent without being tracked.
        if (reviewType is ReviewType.DidNotAttend) {
            // Non-attendance has no rating, so this analytics event carries only the action and
            // the entity id.
            analytics.trackEvent(
                ReviewAnalyticsEvent(
                    action = ReviewAction.DidNotAttend,
                    eventId = reviewType.reviewEntityId,
                )
            )
            // Through the UseCaseDevelytics default, this reviewAction becomes the info text "Send
            // review: DidNotAttend".
            develytics.trackEvent(UseCaseDevelytics.SendReview(
                name = "SendReview",
                reviewAction = "DidNotAttend"
            ))
        } else if (reviewType is ReviewType.Attended) {
            // ratingValue is widened to Long for the analytics value field; for example, a rating
            // of 4 is sent as 4L.
            analytics.trackEvent(
                ReviewAnalyticsEvent(
                    action = ReviewAction.SendReview,
                    value = reviewType.ratingValue.toLong(),
                    eventId = reviewType.reviewEntityId,
                )
            )
            develytics.trackEvent(UseCaseDevelytics.SendReview(
                name = "SendReview",
                reviewAction = "Attended"
            ))
        }
    }

    companion object
}

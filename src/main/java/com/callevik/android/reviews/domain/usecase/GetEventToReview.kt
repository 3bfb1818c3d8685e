/*
 * Loads the event that a review token points to from the review repository, logging a develytics
 * use-case event before each lookup.
 */
package com.callevik.android.reviews.domain.usecase

import com.callevik.android.analytics.Develytics
import com.callevik.android.language.core.Either
import com.callevik.android.reviews.domain.model.ReviewFailure
import com.callevik.android.reviews.domain.model.event.EventToReview
import com.callevik.android.reviews.domain.repository.ReviewRepository
import com.callevik.android.reviews.domain.tracking.UseCaseDevelytics
import com.callevik.android.reviews.domain.tracking.invalidToken
import javax.inject.Inject

/**
 * Get Event to be reviewed.
 */
class GetEventToReview @Inject constructor(
    private val reviewRepository: ReviewRepository,
    private val develytics: Develytics,
) {

    suspend operator fun invoke(
        reviewToken: String?,
    ): Either<ReviewFailure, EventToReview> {
        develytics.trackEvent(UseCaseDevelytics.GetEventToReview(name = "GetEventToReview"))
        // A missing or empty token is reported as invalidToken, but execution continues; for
        // example, a null token reaches the repository as an empty string.
        if (reviewToken.isNullOrEmpty()) {
            develytics.trackError(invalidToken)
        }

        // The repository's Either result is returned unchanged, so the caller handles any
        // ReviewFailure.
        return reviewRepository.getEventToReview(reviewToken = reviewToken.orEmpty())
    }

    companion object
}

/*
 * Declares the suspending lookup of an organizer's rating summary, which returns either a
 * retrieval failure or the summary.
 */
package com.callevik.android.reviews.domain.repository

import com.callevik.android.language.core.Either
import com.callevik.android.reviews.domain.model.RatingFailure
import com.callevik.android.reviews.domain.model.rating.RatingSummary

interface RatingSummaryRepository {
    suspend fun getOrganizerRatingSummary(
        organizerId: String,
        filter: Boolean
    ): Either<RatingFailure.RetrieveRatingFailure, RatingSummary>
}

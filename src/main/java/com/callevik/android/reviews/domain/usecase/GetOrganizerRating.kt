/*
 * Fetches an organizer's rating summary, passing the low-rating filter flag to the repository so
 * it decides how ratings are filtered.
 */
package com.callevik.android.reviews.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.reviews.domain.model.RatingFailure
import com.callevik.android.reviews.domain.model.rating.RatingSummary
import com.callevik.android.reviews.domain.repository.RatingSummaryRepository
import javax.inject.Inject

class GetOrganizerRating @Inject constructor(
    private val ratingSummaryRepository: RatingSummaryRepository,
    private val filterRatings: FilterRatings,
) {

    suspend operator fun invoke(
        organizerId: String,
    ): Either<RatingFailure, RatingSummary> = ratingSummaryRepository.getOrganizerRatingSummary(
        organizerId = organizerId,
        filter = filterRatings()
    )
}

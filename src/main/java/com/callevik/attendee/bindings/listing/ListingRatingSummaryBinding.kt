/*
 * Bridges the reviews module's rating use cases to the interfaces defined for event listings. The
 * help-center binding forwards the URL unchanged. The rating binding calls GetOrganizerRating,
 * then converts a failure or a summary into the listing model types using the extension functions
 * below, which copy fields one to one.
 */
package com.callevik.attendee.bindings.listing

import com.callevik.android.language.core.Either
import com.callevik.android.reviews.domain.model.RatingFailure
import com.callevik.android.reviews.domain.model.rating.Breakdown
import com.callevik.android.reviews.domain.model.rating.RatingSummary
import com.callevik.android.reviews.domain.usecase.GetOrganizerRating
import com.callevik.attendee.event.models.ListingBreakdown
import com.callevik.attendee.event.models.ListingRatingSummary
import com.callevik.attendee.event.models.ListingRatingSummaryFailure
import com.callevik.attendee.event.usecase.GetOrganizerRatingSummary
import com.callevik.attendee.event.usecase.GetRatingHelpCenterUrl
import dagger.Module
import dagger.Provides

@Module
class ListingRatingSummaryBinding {
    @Provides
    fun providesHelpCenterLink(getRatingHelpCenterUrl: com.callevik.android.reviews.domain.usecase.GetRatingHelpCenterUrl) =
        object : GetRatingHelpCenterUrl {
            override operator fun invoke(): String {
                return getRatingHelpCenterUrl()
            }
        }

    @Provides
    fun provideListingReviewSummary(getOrganizerRating: GetOrganizerRating): GetOrganizerRatingSummary {
        return object : GetOrganizerRatingSummary {
            override suspend fun invoke(organizerId: String): Either<ListingRatingSummaryFailure, ListingRatingSummary> {
                // The mapLeft and map steps act on separate sides of the Either, so their order
                // does not change the result.
                return getOrganizerRating(organizerId)
                    .mapLeft { ratingFailure -> ratingFailure.toListingFailure() }
                    .map { ratingSummary -> ratingSummary.toListingRatingSummary() }
            }
        }
    }
}

internal fun RatingSummary.toListingRatingSummary(): ListingRatingSummary {
    return ListingRatingSummary(
        value = value,
        total = total,
        displayTotal = displayTotal,
        breakdown = breakdown.map { it.toListingBreakdown() },
        organizerName = organizerName,
    )
}

private fun Breakdown.toListingBreakdown(): ListingBreakdown {
    return ListingBreakdown(
        star = star,
        percentage = percentage
    )
}

internal fun RatingFailure.toListingFailure(): ListingRatingSummaryFailure {
    // Only the message is carried over; any other detail of the failure is dropped.
    return ListingRatingSummaryFailure(
        message = message
    )
}

/*
 * Adapts the reviews SDK's rating use cases to the legacy listing module's own interfaces through
 * a Hilt module in the singleton component. Each provider wraps the injected SDK use case in an
 * anonymous object that implements the legacy interface. The help-center provider passes the URL
 * through unchanged. The rating provider calls the SDK with the organizer id and converts both
 * sides of the returned Either into listing models, using the private mapping extensions at the
 * end of the file.
 */
package com.callevik.attendee.legacy.bindings.listing

import com.callevik.android.language.core.Either
import com.callevik.android.reviews.domain.model.RatingFailure
import com.callevik.android.reviews.domain.model.rating.Breakdown
import com.callevik.android.reviews.domain.model.rating.RatingSummary
import com.callevik.android.reviews.domain.usecase.GetOrganizerRating as SDKGetOrganizerRating
import com.callevik.android.reviews.domain.usecase.GetRatingHelpCenterUrl as SDKGetRatingHelpCenterUrl
import com.callevik.attendee.legacy.event.models.ListingBreakdown
import com.callevik.attendee.legacy.event.models.ListingRatingSummary
import com.callevik.attendee.legacy.event.models.ListingRatingSummaryFailure
import com.callevik.attendee.legacy.event.usecase.GetOrganizerRatingSummary
import com.callevik.attendee.legacy.event.usecase.GetRatingHelpCenterUrl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ListingRatingSummaryBinding {

    @Provides
    fun providesHelpCenterLink(
        getRatingHelpCenterUrl: SDKGetRatingHelpCenterUrl
    ): GetRatingHelpCenterUrl = object : GetRatingHelpCenterUrl {
        // Delegates to the SDK on every call; nothing is cached here.
        override operator fun invoke(): String = getRatingHelpCenterUrl()
    }

    @Provides
    fun provideListingReviewSummary(
        getOrganizerRating: SDKGetOrganizerRating
    ): GetOrganizerRatingSummary = object : GetOrganizerRatingSummary {
        // The map lambda receives the SDK RatingSummary and the mapLeft lambda receives the
        // RatingFailure, so a success and a failure each reach the caller in the legacy types.
        override suspend operator fun invoke(
            organizerId: String
        ): Either<ListingRatingSummaryFailure, ListingRatingSummary> =
            getOrganizerRating(organizerId = organizerId)

                .map { ratingSummary ->
                    ratingSummary.toListingRatingSummary()
                }
                .mapLeft { ratingFailure ->
                    ratingFailure.toListingFailure()
                }
    }

}

/**
 * The breakdown list is converted element by element, which keeps its order; an empty breakdown
 * gives an empty list.
 */
private fun RatingSummary.toListingRatingSummary(): ListingRatingSummary {
    return ListingRatingSummary(
        value = value,
        total = total,
        displayTotal = displayTotal,
        breakdown = breakdown.map { it.toListingBreakdown() },
        organizerName = organizerName
    )
}

private fun Breakdown.toListingBreakdown(): ListingBreakdown =
    ListingBreakdown(
        star = star,
        percentage = percentage
    )

/**
 * Only the failure message is carried over to the listing failure.
 */
private fun RatingFailure.toListingFailure(): ListingRatingSummaryFailure =
    ListingRatingSummaryFailure(
        message = message
    )

package com.callevik.attendee.bindings.listing

import com.callevik.android.language.core.Either
import com.callevik.android.reviews.domain.usecase.GetOrganizerRating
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
                // Failures are converted to the listing failure type before successes are mapped,
                // so callers see only listing models on either side.
                return getOrganizerRating(organizerId)
                    .mapLeft { ratingFailure -> ratingFailure.toListingFailure() }
                    .map { ratingSummary -> ratingSummary.toListingRatingSummary() }
            }
        }
    }
}

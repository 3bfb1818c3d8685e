/*
 * Declares a use case that loads the rating summary for one organizer.
 */
package com.callevik.attendee.legacy.event.usecase

import com.callevik.android.language.core.Either
import com.callevik.attendee.legacy.event.models.ListingRatingSummary
import com.callevik.attendee.legacy.event.models.ListingRatingSummaryFailure

interface GetOrganizerRatingSummary {
    /**
     * Suspending call that yields either a failure or the summary.
     */
    suspend operator fun invoke(
        organizerId: String
    ): Either<ListingRatingSummaryFailure, ListingRatingSummary>
}

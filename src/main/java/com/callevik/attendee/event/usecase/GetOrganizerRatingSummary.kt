/*
 * Contract for fetching an organizer's rating summary, suspending until the lookup completes.
 */
package com.callevik.attendee.event.usecase

import com.callevik.android.language.core.Either
import com.callevik.attendee.event.models.ListingRatingSummary
import com.callevik.attendee.event.models.ListingRatingSummaryFailure

interface GetOrganizerRatingSummary {
    /**
     * The result is either a failure or a summary, so callers must handle both outcomes.
     */
    suspend operator fun invoke(organizerId: String): Either<ListingRatingSummaryFailure, ListingRatingSummary>
}

package com.callevik.attendee.legacy.event.ratingsummary

import com.callevik.android.shared.presentation.State
import com.callevik.android.ui.rating.breakdown.model.RatingSummary
import com.callevik.attendee.legacy.event.models.ListingRatingSummaryFailure

/**
 * Screen state for the rating summary. Because the class is sealed, a state is exactly one of
 * loading, loaded content or a failure.
 */
sealed class RatingSummaryState : State {
    object Loading : RatingSummaryState()
    data class Content(val ratingSummary: RatingSummary) : RatingSummaryState()
    /**
     * Carries the failure value so the screen can tell which kind of failure occurred.
     */
    data class Error(val error: ListingRatingSummaryFailure) : RatingSummaryState()
}

package com.callevik.attendee.event.ratingsummary

import com.callevik.android.shared.presentation.State
import com.callevik.android.ui.rating.breakdown.model.RatingSummary
import com.callevik.attendee.event.models.ListingRatingSummaryFailure

/**
 * Defines the different UI States in the Rating Summary Modal.
 * Components being used by MVI Pattern.
 */
sealed class RatingSummaryState : State {

    /**
     * Represents a STATE where the Rating Summary Modal is loading.
     */
    object Loading : RatingSummaryState()

    /**
     * Represents a STATE with rating summary details.
     *
     * @property ratingSummary [RatingSummary] rating summary details.
     */
    data class Content(val ratingSummary: RatingSummary) : RatingSummaryState()

    /**
     * Represents a STATE with error fetching organizer rating summary.
     *
     * @property error [ListingRatingSummaryFailure] failure response fetching organizer rating.
     */
    data class Error(val error: ListingRatingSummaryFailure) : RatingSummaryState()
}

/*
 * Inputs the rating summary screen sends: open the help center link, or load one organizer's
 * review summary by id.
 */
package com.callevik.attendee.legacy.event.ratingsummary

import com.callevik.android.shared.presentation.Event

internal sealed class RatingSummaryEvent : Event {
    object OpenHelpCenterLink : RatingSummaryEvent()
    data class GetOrganizerReviewSummary(val organizerId: String) : RatingSummaryEvent()
}

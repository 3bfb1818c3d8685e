/*
 * Events the review summary screen sends: load an organizer's review summary, or open the
 * help-center link.
 */
package com.callevik.attendee.event.ratingsummary

import com.callevik.android.shared.presentation.Event

internal sealed class RatingSummaryEvent : Event {
    data class GetOrganizerReviewSummary(val organizerId: String) : RatingSummaryEvent()
    object OpenHelpCenterLink : RatingSummaryEvent()
}

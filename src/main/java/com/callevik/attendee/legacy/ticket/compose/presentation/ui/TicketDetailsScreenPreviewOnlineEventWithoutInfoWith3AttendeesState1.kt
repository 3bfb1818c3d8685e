package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * invoke takes the URL and the marketing-subscription flag positionally as p1 and p2.
 */
private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesState1 : (
    String,
    Boolean,
) -> Unit {
    override fun invoke(p1: String, p2: Boolean) {}
}

package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * Arguments are ignored.
 */
private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesState2 : (
    String,
    Boolean,
) -> Unit {
    override fun invoke(p1: String, p2: Boolean) {}
}

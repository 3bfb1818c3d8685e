package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * Does nothing, so preview rendering is unaffected by calls.
 */
private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesState11 : () -> Unit {
    override fun invoke() {}
}

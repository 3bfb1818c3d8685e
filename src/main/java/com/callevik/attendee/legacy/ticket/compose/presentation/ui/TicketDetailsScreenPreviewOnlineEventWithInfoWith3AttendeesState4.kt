package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * Does nothing when invoked, keeping the preview free of side effects.
 */
private object TicketDetailsScreenPreviewOnlineEventWithInfoWith3AttendeesState4 : () -> Unit {
    override fun invoke() {}
}

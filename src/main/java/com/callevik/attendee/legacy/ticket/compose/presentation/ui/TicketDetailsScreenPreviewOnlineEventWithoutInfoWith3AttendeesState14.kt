package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * No-op with no captured state.
 */
private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesState14 : () -> Unit {
    override fun invoke() {}
}

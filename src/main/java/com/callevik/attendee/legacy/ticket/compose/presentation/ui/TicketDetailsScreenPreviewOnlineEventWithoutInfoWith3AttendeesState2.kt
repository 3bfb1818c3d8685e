package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * Arguments are ignored.
 */
private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesState2 : (
    String,
    Boolean,
) -> Unit {
    override fun invoke(orderId: String, isFreeOrder: Boolean) {}
}

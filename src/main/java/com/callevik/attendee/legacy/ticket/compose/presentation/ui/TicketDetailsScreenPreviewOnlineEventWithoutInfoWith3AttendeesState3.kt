package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * Same signature as State2 but a distinct object; its arguments are also ignored.
 */
private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesState3 : (
    String,
    Boolean,
) -> Unit {
    override fun invoke(orderId: String, isFreeOrder: Boolean) {}
}

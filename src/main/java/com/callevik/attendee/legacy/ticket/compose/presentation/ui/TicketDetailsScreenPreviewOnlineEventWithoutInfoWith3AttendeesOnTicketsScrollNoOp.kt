/*
 * Private singleton callback taking an order id string; invoke discards it unused.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnTicketsScrollNoOp : (String) -> Unit {
    override fun invoke(orderId: String) {}
}

/*
 * Private singleton callback taking an order id and free-order flag; invoke discards both values.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object TicketDetailsScreenPreviewOnlineEventWithInfoWith3AttendeesOnRequestRefundNoOp : (String, Boolean) -> Unit {
    override fun invoke(orderId: String, isFreeOrder: Boolean) {}
}

/*
 * Private singleton callback on an order id and free-order flag; invoke ignores both.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object TicketDetailsScreenPreviewOnlineEventWithInfoWith3AttendeesOnRequestRefundCancelNoOp : (String, Boolean) -> Unit {
    override fun invoke(orderId: String, isFreeOrder: Boolean) {}
}

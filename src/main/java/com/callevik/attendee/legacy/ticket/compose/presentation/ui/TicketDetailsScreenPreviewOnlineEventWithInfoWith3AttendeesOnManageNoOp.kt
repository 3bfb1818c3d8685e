/*
 * Private singleton callback on an order id string; invoke ignores it.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object TicketDetailsScreenPreviewOnlineEventWithInfoWith3AttendeesOnManageNoOp : (String) -> Unit {
    override fun invoke(orderId: String) {}
}

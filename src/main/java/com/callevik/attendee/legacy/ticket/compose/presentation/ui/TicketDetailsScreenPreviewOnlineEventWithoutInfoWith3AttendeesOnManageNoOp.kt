/*
 * Private singleton callback on an order id string; invoke ignores the id.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnManageNoOp : (String) -> Unit {
    override fun invoke(orderId: String) {}
}

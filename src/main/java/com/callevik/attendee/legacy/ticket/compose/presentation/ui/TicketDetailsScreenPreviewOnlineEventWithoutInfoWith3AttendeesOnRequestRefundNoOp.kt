/*
 * Private (String, Boolean) -> Unit stub; every call returns Unit whatever the order id or flag.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * Arguments are ignored.
 */
private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnRequestRefundNoOp : (
    String,
    Boolean,
) -> Unit {
    override fun invoke(orderId: String, isFreeOrder: Boolean) {}
}

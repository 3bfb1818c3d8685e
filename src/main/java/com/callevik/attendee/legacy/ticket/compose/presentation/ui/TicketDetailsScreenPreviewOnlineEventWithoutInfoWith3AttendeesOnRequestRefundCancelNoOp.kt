package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * Same signature as TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnRequestRefundNoOp but a distinct object; its arguments are also ignored.
 */
private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnRequestRefundCancelNoOp : (
    String,
    Boolean,
) -> Unit {
    override fun invoke(orderId: String, isFreeOrder: Boolean) {}
}

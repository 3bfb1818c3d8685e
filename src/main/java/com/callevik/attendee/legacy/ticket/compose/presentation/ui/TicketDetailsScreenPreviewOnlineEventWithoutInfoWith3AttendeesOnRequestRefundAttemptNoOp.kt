package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * invoke takes the order id and the free-order flag of a refund callback.
 */
private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnRequestRefundAttemptNoOp : (
    String,
    Boolean,
) -> Unit {
    override fun invoke(orderId: String, isFreeOrder: Boolean) {}
}

/*
 * Private (String) -> Unit stub, reachable only from within this file.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * Discards its string argument.
 */
private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnAddToHomeScreenNoOp : (String) -> Unit {
    override fun invoke(orderId: String) {}
}

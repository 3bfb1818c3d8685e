/*
 * Private singleton no-argument callback; invoke does nothing when called.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnShareEventPressedNoOp : () -> Unit {
    override fun invoke() {}
}

/*
 * Private singleton no-argument callback whose invoke returns at once.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnViewInMapNoOp : () -> Unit {
    override fun invoke() {}
}

/*
 * Private singleton no-argument callback; invoke performs no work at all.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnViewRequestDetailNoOp : () -> Unit {
    override fun invoke() {}
}

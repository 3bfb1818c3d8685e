/*
 * Private singleton no-argument callback; calling invoke has no effect.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnViewEventDetailNoOp : () -> Unit {
    override fun invoke() {}
}

/*
 * Private singleton no-argument callback; a call to invoke has no effect.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object TicketDetailsScreenPreviewOnlineEventWithInfoWith3AttendeesOnContactClickedNoOp : () -> Unit {
    override fun invoke() {}
}

/*
 * Private singleton no-argument callback whose invoke does nothing when called.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object TicketDetailsScreenPreviewOnlineEventWithInfoWith3AttendeesOnBackPressedNoOp : () -> Unit {
    override fun invoke() {}
}

/*
 * Private singleton no-argument callback; invoke returns without doing anything.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object TicketDetailsScreenPreviewOnlineEventWithInfoWith3AttendeesOnShareEventPressedNoOp : () -> Unit {
    override fun invoke() {}
}

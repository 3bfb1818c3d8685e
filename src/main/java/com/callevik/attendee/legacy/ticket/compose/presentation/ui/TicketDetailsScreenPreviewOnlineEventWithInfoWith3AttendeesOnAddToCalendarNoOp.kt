/*
 * Private singleton no-argument callback; invoke returns at once and does nothing.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object TicketDetailsScreenPreviewOnlineEventWithInfoWith3AttendeesOnAddToCalendarNoOp : () -> Unit {
    override fun invoke() {}
}

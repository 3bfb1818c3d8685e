/*
 * Private singleton no-argument callback; invoking it has no effect at all.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object TicketDetailsScreenPreviewOnlineEventWithInfoWith3AttendeesOnReportEventNoOp : () -> Unit {
    override fun invoke() {}
}

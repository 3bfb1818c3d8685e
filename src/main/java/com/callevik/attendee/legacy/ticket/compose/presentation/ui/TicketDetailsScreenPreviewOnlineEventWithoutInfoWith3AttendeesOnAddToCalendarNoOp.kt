/*
 * Stateless singleton () -> Unit whose invoke does nothing.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnAddToCalendarNoOp : () -> Unit {

    override fun invoke() {}
}

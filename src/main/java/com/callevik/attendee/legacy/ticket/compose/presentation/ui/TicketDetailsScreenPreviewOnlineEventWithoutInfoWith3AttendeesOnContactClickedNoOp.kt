/*
 * Stateless object usable as a () -> Unit that ignores calls.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnContactClickedNoOp : () -> Unit {

    override fun invoke() {}
}

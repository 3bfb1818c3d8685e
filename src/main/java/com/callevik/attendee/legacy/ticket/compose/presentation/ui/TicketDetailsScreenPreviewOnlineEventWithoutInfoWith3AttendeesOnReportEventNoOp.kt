/*
 * Stateless singleton callback of type () -> Unit with empty body.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnReportEventNoOp : () -> Unit {

    override fun invoke() {}
}

/*
 * Private singleton callback taking ShareTicketParams; invoke discards the params object, so a
 * call changes nothing.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import com.callevik.attendee.legacy.ticket.compose.presentation.model.ShareTicketParams

private object TicketDetailsScreenPreviewOnlineEventWithInfoWith3AttendeesOnSendTicketNoOp : (ShareTicketParams) -> Unit {
    override fun invoke(params: ShareTicketParams) {}
}

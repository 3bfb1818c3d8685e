/*
 * Singleton function from ShareTicketParams to Unit that ignores its argument, so invoking it does
 * nothing.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import com.callevik.attendee.legacy.ticket.compose.presentation.model.ShareTicketParams

object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnSendTicketNoOp : (ShareTicketParams) -> Unit {

    override fun invoke(it: ShareTicketParams) {}
}

/*
 * A private singleton callback that accepts ShareTicketParams and does nothing with them when
 * invoked.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import com.callevik.attendee.legacy.ticket.compose.presentation.model.ShareTicketParams

private object EventWith3AttendeesOnSendTicketNoOp : (ShareTicketParams) -> Unit {
    override fun invoke(params: ShareTicketParams) {
        // no-op
    }
}

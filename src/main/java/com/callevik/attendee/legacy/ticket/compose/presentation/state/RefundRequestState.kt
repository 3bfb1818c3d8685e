/*
 * Separates a ticket with a refund request, which carries a display status, from one with no
 * request.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.state

sealed class RefundRequestState {
    data class Available(
        val state: RefundRequestViewStatus
    ) : RefundRequestState()
    object NoRequestMade : RefundRequestState()
}

/*
 * Turns a RefundRequest into the RefundRequestUiModel the ticket screen shows, pairing a view
 * state with a click callback. Only an Available request gets a status and a click that sends
 * ViewRefundRequestDetail. Any other variant maps to NoRequestMade and a click that does nothing.
 * Domain statuses collapse onto fewer view statuses, with four of them hidden.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.mapper

import com.callevik.attendee.legacy.ticket.compose.data.refundrequest.RefundRequest
import com.callevik.attendee.legacy.ticket.compose.data.refundrequest.RefundRequestStatus
import com.callevik.attendee.legacy.ticket.compose.presentation.TicketDetailsEvent
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestState
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestViewStatus

/**
 * onClick wraps viewInDetail in a lambda, so the event is sent on each click rather than when the
 * model is built.
 */
internal fun RefundRequest.toUiModel(events: (TicketDetailsEvent) -> Unit) =
    RefundRequestUiModel(
        state = toViewState(),
        onClick = { viewInDetail(events) },
    )

private fun RefundRequest.toViewState() = when (this) {
    is RefundRequest.Available -> RefundRequestState.Available(status.toViewStatus())
    else -> RefundRequestState.NoRequestMade
}

private fun RefundRequest.viewInDetail(events: (TicketDetailsEvent) -> Unit) = when (this) {
    is RefundRequest.Available -> events(TicketDetailsEvent.ViewRefundRequestDetail(this))
    else -> {/* no op */
    }
}

/**
 * An exhaustive when over the enum with no else, so a new RefundRequestStatus constant will not
 * compile until it is mapped here.
 */
private fun RefundRequestStatus.toViewStatus() = when (this) {
    RefundRequestStatus.COMPLETED -> RefundRequestViewStatus.COMPLETED
    RefundRequestStatus.DENIED -> RefundRequestViewStatus.DENIED
    RefundRequestStatus.PENDING -> RefundRequestViewStatus.PENDING
    // For example, a DISPUTED request maps to HIDDEN while still yielding
    // RefundRequestState.Available.
    RefundRequestStatus.DEPRECATED,
    RefundRequestStatus.DISPUTED,
    RefundRequestStatus.OUTSIDE_OF_POLICY,
    RefundRequestStatus.UNKNOWN,
    -> RefundRequestViewStatus.HIDDEN
}

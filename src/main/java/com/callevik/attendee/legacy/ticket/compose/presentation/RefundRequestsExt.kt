/*
 * Converts refund requests and their statuses between two models in both directions. The UI-model
 * `RefundRequest.Available` becomes the domain `RefundRequest.Available`, and the reverse, by
 * copying the three ids unchanged and mapping the status through the matching `toStatus` overload.
 * Each status mapping is a one-to-one `when` over same-named enum entries.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation

import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequest
import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequestStatus

/**
 * Builds the domain refund request from the UI one, which is what navigation to the refund detail
 * screen expects.
 */
fun com.callevik.android.features.tickets.detail.ui.model.RefundRequest.Available.toRefundRequest() = RefundRequest.Available(
    refundId = refundId,
    eventId = eventId,
    orderId = orderId,
    status = status.toStatus()
)

/**
 * The `when` is used as an expression, so it must cover every entry; adding an entry to the source
 * enum stops compilation until a branch is added here.
 */
fun com.obvilio.tickets.list.models.RefundRequestStatus.toStatus() =
    when (this){
        com.obvilio.tickets.list.models.RefundRequestStatus.COMPLETED -> RefundRequestStatus.COMPLETED
        com.obvilio.tickets.list.models.RefundRequestStatus.DENIED -> RefundRequestStatus.DENIED
        com.obvilio.tickets.list.models.RefundRequestStatus.DEPRECATED -> RefundRequestStatus.DEPRECATED
        com.obvilio.tickets.list.models.RefundRequestStatus.DISPUTED -> RefundRequestStatus.DISPUTED
        com.obvilio.tickets.list.models.RefundRequestStatus.PENDING -> RefundRequestStatus.PENDING
        com.obvilio.tickets.list.models.RefundRequestStatus.OUTSIDE_OF_POLICY -> RefundRequestStatus.OUTSIDE_OF_POLICY
        com.obvilio.tickets.list.models.RefundRequestStatus.UNKNOWN -> RefundRequestStatus.UNKNOWN
    }

/**
 * This is the reverse of the conversion above, used where a domain refund request must be shown
 * with UI-model types.
 */
fun RefundRequest.Available.toRefundRequest() = com.callevik.android.features.tickets.detail.ui.model.RefundRequest.Available(
    refundId = refundId,
    eventId = eventId,
    orderId = orderId,
    status = status.toStatus()
)

/**
 * Each domain status maps to the list-model entry of the same name, so a round trip through both
 * `toStatus` overloads returns the starting value.
 */
fun RefundRequestStatus.toStatus() =
    when (this){
        RefundRequestStatus.COMPLETED -> com.obvilio.tickets.list.models.RefundRequestStatus.COMPLETED
        RefundRequestStatus.DENIED -> com.obvilio.tickets.list.models.RefundRequestStatus.DENIED
        RefundRequestStatus.DEPRECATED -> com.obvilio.tickets.list.models.RefundRequestStatus.DEPRECATED
        RefundRequestStatus.DISPUTED -> com.obvilio.tickets.list.models.RefundRequestStatus.DISPUTED
        RefundRequestStatus.PENDING -> com.obvilio.tickets.list.models.RefundRequestStatus.PENDING
        RefundRequestStatus.OUTSIDE_OF_POLICY -> com.obvilio.tickets.list.models.RefundRequestStatus.OUTSIDE_OF_POLICY
        RefundRequestStatus.UNKNOWN -> com.obvilio.tickets.list.models.RefundRequestStatus.UNKNOWN
    }

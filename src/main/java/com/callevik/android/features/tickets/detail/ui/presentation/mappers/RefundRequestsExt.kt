/*
 * Converts refund requests and their statuses between the UI model and the detail model, with one
 * function for each direction. The two toRefundRequest overloads rename order/event to
 * orderId/eventId and back, and each hands the status to the matching toStatus overload. Each
 * status maps to the value of the same name.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.mappers

import com.obvilio.tickets.detail.model.refundrequest.RefundRequest
import com.obvilio.tickets.detail.model.refundrequest.RefundRequestStatus
import com.obvilio.tickets.list.models.RefundRequestStatus as Status
import com.callevik.android.features.tickets.detail.ui.model.RefundRequest as UiRefundRequest

fun UiRefundRequest.Available.toRefundRequest() = RefundRequest.Available(
    refundId = refundId,
    orderId = order,
    eventId = event,
    status = status.toStatus()
)

/**
 * This when has no else branch, so a new value in the detail status enum stops compilation until
 * it is mapped here.
 */
fun RefundRequestStatus.toStatus(): Status =
    when (this) {
        RefundRequestStatus.COMPLETED -> Status.COMPLETED
        RefundRequestStatus.DENIED -> Status.DENIED
        RefundRequestStatus.DEPRECATED -> Status.DEPRECATED
        RefundRequestStatus.DISPUTED -> Status.DISPUTED
        RefundRequestStatus.PENDING -> Status.PENDING
        RefundRequestStatus.OUTSIDE_OF_POLICY -> Status.OUTSIDE_OF_POLICY
        RefundRequestStatus.UNKNOWN -> Status.UNKNOWN
    }

fun RefundRequest.Available.toRefundRequest() = UiRefundRequest.Available(
    refundId = refundId,
    order = orderId,
    event = eventId,
    status = status.toStatus()
)

/**
 * This is the inverse of the mapping above, so a status converted there and back here comes out
 * unchanged.
 */
fun Status.toStatus(): RefundRequestStatus =
    when (this) {
        Status.COMPLETED -> RefundRequestStatus.COMPLETED
        Status.DENIED -> RefundRequestStatus.DENIED
        Status.DEPRECATED -> RefundRequestStatus.DEPRECATED
        Status.DISPUTED -> RefundRequestStatus.DISPUTED
        Status.PENDING -> RefundRequestStatus.PENDING
        Status.OUTSIDE_OF_POLICY -> RefundRequestStatus.OUTSIDE_OF_POLICY
        Status.UNKNOWN -> RefundRequestStatus.UNKNOWN
    }

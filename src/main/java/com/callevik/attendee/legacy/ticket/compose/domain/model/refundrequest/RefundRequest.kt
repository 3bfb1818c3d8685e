/*
 * Models a refund request as either found, carrying its ids and status, or not available.
 */
package com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest

sealed class RefundRequest {
    data class Available(
        val refundId: String,
        val orderId: String,
        val eventId: String,
        val status: RefundRequestStatus
    ) : RefundRequest()

    data object NotAvailable : RefundRequest()
}

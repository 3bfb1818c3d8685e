/*
 * Models an order's refund request: NotAvailable holds nothing, Available holds ids and status.
 */
package com.callevik.attendee.legacy.ticket.compose.data.refundrequest

sealed class RefundRequest {
    object NotAvailable : RefundRequest()
    data class Available(
        val refundId: String,
        val orderId: String,
        val eventId: String,
        val status: RefundRequestStatus
    ) : RefundRequest()
}

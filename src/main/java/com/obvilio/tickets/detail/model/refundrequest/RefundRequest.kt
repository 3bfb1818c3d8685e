/*
 * Models a refund lookup result: Available carries identifiers and status; NotAvailable means none
 * exists.
 */
package com.obvilio.tickets.detail.model.refundrequest

sealed class RefundRequest {

    data class Available(
        val refundId: String,
        val orderId: String,
        val eventId: String,
        val status: RefundRequestStatus
    ) : RefundRequest()

    data object NotAvailable : RefundRequest()
}

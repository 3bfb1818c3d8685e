/*
 * Declares a blocking lookup of the refund request tied to one order id.
 */
package com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest

interface RefundRequestRepository {
    fun getRefundRequest(orderId: String): RefundRequest
}

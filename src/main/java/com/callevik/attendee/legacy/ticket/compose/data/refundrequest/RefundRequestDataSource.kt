/*
 * Declares a lookup that returns a refund request for one order id.
 */
package com.callevik.attendee.legacy.ticket.compose.data.refundrequest

interface RefundRequestDataSource {
    fun getRefundRequest(orderId: String): RefundRequest
}

/*
 * Looks up the refund request of an order by its order id.
 */
package com.obvilio.tickets.detail.model.refundrequest

interface RefundRequestRepository {
    fun getRefundRequest(orderId: String): RefundRequest
}

/*
 * Gives the refund request of an order, by order id, without suspending.
 */
package com.callevik.attendee.features.tickets.datasources

import com.obvilio.tickets.detail.model.refundrequest.RefundRequest

interface RefundRequestDataSource {
    fun getRefundRequest(orderId: String): RefundRequest
}

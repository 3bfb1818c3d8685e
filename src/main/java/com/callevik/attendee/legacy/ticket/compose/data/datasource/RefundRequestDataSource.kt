/*
 * Declares a blocking source that returns the refund request for one order id.
 */
package com.callevik.attendee.legacy.ticket.compose.data.datasource

import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequest

interface RefundRequestDataSource {

    fun getRefundRequest(orderId: String): RefundRequest
}

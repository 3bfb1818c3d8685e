/*
 * Refund request repository that forwards each order id to its data source and returns the result
 * as it comes.
 */
package com.callevik.attendee.legacy.ticket.compose.data.repository

import com.callevik.attendee.legacy.ticket.compose.data.datasource.RefundRequestDataSource
import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequest
import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequestRepository

import javax.inject.Inject

class RefundRequestRepositoryImpl @Inject constructor(
    private val dataSource: RefundRequestDataSource
) : RefundRequestRepository {

    /**
     * Not a suspending call: it runs on the caller's thread, and whatever the data source throws
     * propagates out.
     */
    override fun getRefundRequest(orderId: String): RefundRequest {
        return dataSource.getRefundRequest(orderId)
    }
}

/*
 * Serves refund requests by passing the order id straight to the injected data source and
 * returning its result unchanged, with no caching or mapping.
 */
package com.callevik.attendee.features.tickets.repository

import com.obvilio.tickets.detail.model.refundrequest.RefundRequest
import com.obvilio.tickets.detail.model.refundrequest.RefundRequestRepository
import com.callevik.attendee.features.tickets.datasources.RefundRequestDataSource

class RefundRequestRepositoryImpl(
    private val dataSource: RefundRequestDataSource
) : RefundRequestRepository {
    override fun getRefundRequest(orderId: String): RefundRequest {
        return dataSource.getRefundRequest(orderId)
    }

}

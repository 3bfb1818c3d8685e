/*
 * Hands refund request lookups straight to the injected data source, with no caching or mapping.
 */
package com.callevik.attendee.legacy.ticket.compose.data.refundrequest

class RefundRequestRepository(
    val dataSource: RefundRequestDataSource
) {

    fun getRefundRequest(orderId: String): RefundRequest {
        return dataSource.getRefundRequest(orderId)
    }
}

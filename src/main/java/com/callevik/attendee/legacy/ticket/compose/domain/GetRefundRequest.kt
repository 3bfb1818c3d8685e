/*
 * Resolves the refund request for an order, either from an order id or from a ticket group's first
 * attendee.
 */
package com.callevik.attendee.legacy.ticket.compose.domain

import com.callevik.attendee.legacy.ticket.compose.data.refundrequest.RefundRequest
import com.callevik.attendee.legacy.ticket.compose.data.refundrequest.RefundRequestRepository
import com.callevik.legacy.models.destination.EventTickets
import javax.inject.Inject

class GetRefundRequest @Inject constructor(
    val refundRequestRepository: RefundRequestRepository
) {

    /**
     * Uses only the first attendee's orderId; with three attendees, the second and third are
     * ignored. An empty attendee list skips the lookup and returns NotAvailable.
     */
    fun from(eventTickets: EventTickets): RefundRequest {
        eventTickets.attendees.firstOrNull()?.let { attendee ->
            from(attendee.orderId)?.let { refundRequest ->
                return refundRequest
            }
        }
        return RefundRequest.NotAvailable
    }

    /**
     * Delegates to the repository, so the data source decides between Available and NotAvailable.
     */
    fun from(orderId: String): RefundRequest {
        return refundRequestRepository.getRefundRequest(orderId)
    }
}

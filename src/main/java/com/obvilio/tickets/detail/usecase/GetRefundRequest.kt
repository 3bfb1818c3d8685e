/*
 * Fetches refund requests from the repository by order id, or for a ticket set through its first
 * attendee.
 */
package com.obvilio.tickets.detail.usecase

import com.obvilio.tickets.detail.model.eventtickets.EventTickets
import com.obvilio.tickets.detail.model.refundrequest.RefundRequest
import com.obvilio.tickets.detail.model.refundrequest.RefundRequestRepository
import javax.inject.Inject

class GetRefundRequest @Inject constructor(private val refundRequestRepository: RefundRequestRepository) {
    fun from(eventTickets: EventTickets): RefundRequest {
        // Only the first attendee's order is checked; no attendees or a null repository result
        // both become NotAvailable, unlike from(orderId), which can return null.
        return eventTickets.attendees.firstOrNull()?.let {
            from(it.orderId)
        } ?: RefundRequest.NotAvailable
    }

    fun from(orderId: String): RefundRequest? {
        return refundRequestRepository.getRefundRequest(orderId)
    }
}

/*
 * Finds the refund request for an event's tickets by taking the first attendee's order id and
 * asking the repository for that order.
 */
package com.callevik.attendee.legacy.ticket.compose.domain.usecase

import com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets.EventTickets
import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequest
import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequestRepository

import javax.inject.Inject

class GetRefundRequest @Inject constructor(
    private val refundRequestRepository: RefundRequestRepository
) {

    fun from(eventTickets: EventTickets): RefundRequest {
        val orderId = eventTickets.attendees.firstOrNull()?.orderId
        // With no attendees the repository is never called and NotAvailable is returned.
        return orderId?.let { from(it) } ?: RefundRequest.NotAvailable
    }

    fun from(orderId: String): RefundRequest = refundRequestRepository.getRefundRequest(orderId = orderId)
}

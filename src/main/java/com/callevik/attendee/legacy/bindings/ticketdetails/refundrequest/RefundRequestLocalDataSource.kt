/*
 * Reads a stored refund for an order from the local Room database and maps it into the
 * ticket-details refund model, translating the legacy status value by value. Orders without a
 * stored refund give a not-available result instead of an error.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.refundrequest

import com.obvilio.tickets.detail.model.refundrequest.RefundRequest
import com.obvilio.tickets.detail.model.refundrequest.RefundRequestStatus
import com.callevik.attendee.features.tickets.datasources.RefundRequestDataSource
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.legacy.models.refund.DestinationRefund

object RefundRequestLocalDataSource : RefundRequestDataSource {

    /**
     * Only the first row for the order is used, and any further rows are ignored. An empty list,
     * as for an order with no refunds, falls through getOrNull to NotAvailable. The caller waits
     * for the database read, since the result is returned directly.
     */
    override fun getRefundRequest(orderId: String): RefundRequest {
        return AttendeeRoom.instance
            .destinationRefundDao
            .allForOrderRaw(orderId)
            .getOrNull(0)
            ?.toRefundRequest()
            ?: RefundRequest.NotAvailable
    }

    /**
     * Copies the order, event and refund identifiers across unchanged and converts only the
     * status.
     */
    private fun DestinationRefund.toRefundRequest() = RefundRequest.Available(
        orderId = orderId,
        eventId = eventId,
        refundId = refundId,
        status = status.toRefundRequestStatus()
    )

    /**
     * This is a when expression with no else branch, so every legacy status must have a case.
     * Adding a constant to the legacy type stops compilation until it is mapped here.
     */
    private fun com.callevik.legacy.models.refund.RefundRequest.RefundRequestStatus
    .toRefundRequestStatus() =
        when (this) {
            com.callevik.legacy.models.refund.RefundRequest.RefundRequestStatus.DISPUTED ->
                RefundRequestStatus.DISPUTED

            com.callevik.legacy.models.refund.RefundRequest.RefundRequestStatus.DENIED ->
                RefundRequestStatus.DENIED

            com.callevik.legacy.models.refund.RefundRequest.RefundRequestStatus.OUTSIDE_OF_POLICY ->
                RefundRequestStatus.OUTSIDE_OF_POLICY

            com.callevik.legacy.models.refund.RefundRequest.RefundRequestStatus.DEPRECATED ->
                RefundRequestStatus.DEPRECATED

            com.callevik.legacy.models.refund.RefundRequest.RefundRequestStatus.COMPLETED ->
                RefundRequestStatus.COMPLETED

            com.callevik.legacy.models.refund.RefundRequest.RefundRequestStatus.PENDING ->
                RefundRequestStatus.PENDING

            com.callevik.legacy.models.refund.RefundRequest.RefundRequestStatus.UNKNOWN ->
                RefundRequestStatus.UNKNOWN
        }
}

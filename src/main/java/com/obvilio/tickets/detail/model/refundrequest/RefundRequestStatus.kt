/*
 * Lists the statuses that an available refund request can report.
 */
package com.obvilio.tickets.detail.model.refundrequest

enum class RefundRequestStatus {
    COMPLETED,
    PENDING,
    UNKNOWN,
    DEPRECATED,
    OUTSIDE_OF_POLICY,
    DENIED,
    DISPUTED
}

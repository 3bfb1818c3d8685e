/*
 * Enumerates the states a refund request can be in, including UNKNOWN.
 */
package com.obvilio.tickets.list.models

enum class RefundRequestStatus {
    COMPLETED,
    DENIED,
    DEPRECATED,
    DISPUTED,
    PENDING,
    OUTSIDE_OF_POLICY,
    UNKNOWN
}

/*
 * Enumerates refund policy levels, keeping UNDEFINED and UNKNOWN as distinct values.
 */
package com.obvilio.tickets.list.models

enum class RefundPolicy {
    UNDEFINED,
    FLEXIBLE,
    MODERATE,
    STRICT,
    NO_REFUNDS,
    UNKNOWN
}

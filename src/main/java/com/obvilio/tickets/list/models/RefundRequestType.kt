/*
 * Enumerates what a refund request covers: order, attendee, merchandise or unknown.
 */
package com.obvilio.tickets.list.models

enum class RefundRequestType {
    ORDER,
    ATTENDEE,
    MERCHANDISE,
    UNKNOWN
}

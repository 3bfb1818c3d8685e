/*
 * Lists the display statuses that an available refund request can carry.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.state

enum class RefundRequestViewStatus {
    COMPLETED,
    PENDING,
    DENIED,
    HIDDEN
}

/*
 * Lists the three refund policy cases that EventUiModel can hold.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.model

enum class RefundPolicy {
    NOT_DEFINED,
    NO_REFUNDS,
    DAYS_PENDING
}

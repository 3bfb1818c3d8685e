package com.callevik.attendee.legacy.ticket.compose.presentation.ui.model

/**
 * Lists the three refund states; EventUiModel pairs each with refundValidityDays.
 */
enum class RefundPolicy {
    NOT_DEFINED,
    NO_REFUNDS,
    DAYS_PENDING
}

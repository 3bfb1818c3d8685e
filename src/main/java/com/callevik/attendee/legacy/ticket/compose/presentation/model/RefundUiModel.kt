/*
 * Holds whether the order is free, plus three refund callbacks that each take a String and a
 * Boolean.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.model

data class RefundUiModel(
    val isFreeOrder: Boolean,
    val onRequestRefundAttempt: (String, Boolean) -> Unit,
    val onRequestRefund: (String, Boolean) -> Unit,
    val onRequestRefundCancel: (String, Boolean) -> Unit,
)

/*
 * Pairs the refund request state with the callback that opens its details.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.state

data class RefundRequestUiModel(
    val requestState: RefundRequestState,
    val onViewRequestDetail: () -> Unit
)

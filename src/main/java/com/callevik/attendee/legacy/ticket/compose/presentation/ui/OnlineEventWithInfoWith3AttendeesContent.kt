/*
 * A composable that takes a ticket details model and a refund request model and forwards both
 * unchanged to TicketDetailsScreen, which does the rendering.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.runtime.Composable

import com.callevik.attendee.legacy.ticket.compose.presentation.model.TicketDetailsUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestUiModel

@Composable
fun OnlineEventWithInfoWith3AttendeesContent(
    state: TicketDetailsUiModel,
    refundRequestUiModel: RefundRequestUiModel
) {
    // Named arguments keep each model bound to its matching parameter whatever order
    // TicketDetailsScreen declares them in.
    TicketDetailsScreen(
        state = state,
        refundRequestUiModel = refundRequestUiModel,
    )
}

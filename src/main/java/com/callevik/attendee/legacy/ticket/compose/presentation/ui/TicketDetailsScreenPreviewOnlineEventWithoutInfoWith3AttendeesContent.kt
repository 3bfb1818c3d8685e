/*
 * Private composable that passes a TicketDetailsUiModel and a RefundRequestUiModel to
 * TicketDetailsScreen and returns its result; every other TicketDetailsScreen parameter must have
 * a default, since only these two are passed.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.runtime.Composable

import com.callevik.attendee.legacy.ticket.compose.presentation.model.TicketDetailsUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestUiModel

@Composable
private fun TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesContent(
    state: TicketDetailsUiModel,
    refundRequestUiModel: RefundRequestUiModel,
) = TicketDetailsScreen(
    state = state,
    refundRequestUiModel = refundRequestUiModel,
)

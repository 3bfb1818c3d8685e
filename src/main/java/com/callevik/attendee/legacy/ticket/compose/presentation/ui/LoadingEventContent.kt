/*
 * A composable that renders the loading state by passing it straight to TicketDetailsScreen,
 * adding nothing of its own.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.runtime.Composable

import com.callevik.attendee.legacy.ticket.compose.presentation.state.TicketDetailsViewState

@Composable
fun LoadingEventContent(
    state: TicketDetailsViewState.Loading
) {
    TicketDetailsScreen(state = state)
}

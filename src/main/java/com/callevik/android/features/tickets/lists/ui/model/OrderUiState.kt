/*
 * Screen states for the orders list: loading, empty with a default no-op action, content, or a
 * full-screen error with retry; callbacks live inside the states.
 */
package com.callevik.android.features.tickets.lists.ui.model

import com.callevik.android.features.tickets.lists.ui.views.TicketState
import com.callevik.features.attendee.tickets.domain.models.OrdersError

import kotlinx.collections.immutable.ImmutableList

sealed class OrderUiState {
    data object Loading : OrderUiState()

    class Empty(val onFindMyTicketsClicked: () -> Unit = {}) : OrderUiState()

    /**
     * Orders come as string-keyed groups of tickets, and state reports extra loading without
     * replacing them.
     */
    class Content(
        val orders: ImmutableList<Pair<String, ImmutableList<TicketState>>>,
        val state: OrderSubState,
        val onLoadMore: () -> Unit,
    ) : OrderUiState()

    class Error(
        val error: OrdersError,
        val onTryAgainClicked: () -> Unit,
    ) : OrderUiState()
}

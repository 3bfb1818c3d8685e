/*
 * The ticket list is either signed out, or showing its upcoming and past orders.
 */
package com.callevik.android.features.tickets.lists.ui.presentation.contract

import com.callevik.android.features.tickets.lists.ui.model.OrderUiState
import com.callevik.android.shared.presentation.State
import com.callevik.features.attendee.tickets.domain.models.OrderType

sealed class TicketListState : State {
    /**
     * Both callbacks default to no-ops, so a bare instance ignores clicks.
     */
    class NotLogged(
        val onLogInClicked: () -> Unit = {},
        val onFindTicketsClicked: () -> Unit = {}
    ) : TicketListState()

    class Content(
        val upcoming: OrderUiState,
        val past: OrderUiState,
        val onSectionClicked: (OrderType) -> Unit = {}
    ) : TicketListState()
}

/*
 * Holds three fixed composable lambdas: a large "Tickets" heading, then TicketListScreen drawn
 * once with the not-logged state and once with content whose two order sections are both still
 * loading.
 */
package com.callevik.android.features.tickets.lists.ui.views

import androidx.compose.runtime.Composable
import com.callevik.android.features.tickets.lists.ui.model.OrderUiState
import com.callevik.android.features.tickets.lists.ui.presentation.contract.TicketListState
import unnamed.EBHeadingLargeText

/**
 * Composable lambdas without captures used by the ticket list screen and its previews.
 */
object ComposableSingletonsTicketListScreenKt {

    internal val lambda1: @Composable () -> Unit = {
        EBHeadingLargeText("Tickets")
    }

    val lambda2: @Composable () -> Unit = {
        TicketListScreen(
            state = TicketListState.NotLogged()
        )
    }

    /**
     * Passes Loading for both OrderUiState arguments of Content, so this rendering needs no order
     * data.
     */
    val lambda3: @Composable () -> Unit = {
        TicketListScreen(
            state = TicketListState.Content(
                OrderUiState.Loading,
                OrderUiState.Loading
            )
        )
    }
}

/*
 * Keeps fixed composable lambdas that draw a full-width loading spinner and render TicketSection
 * once for each OrderUiState case shown. The three Content cases share ORDERS and differ only in
 * subState (Idle, Fetching, Error), so each sub-state is drawn against the same orders. Every
 * retry callback is an empty lambda, so retry actions here do nothing.
 */
package com.callevik.android.features.tickets.lists.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.features.tickets.lists.ui.model.OrderSubState
import com.callevik.android.features.tickets.lists.ui.model.OrderUiState
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.loading.LoadingState
import com.callevik.android.ui.loading.SpinnerSize
import com.callevik.features.attendee.tickets.domain.models.OrdersError

/**
 * Composable lambdas without captures used by the ticket section and its previews.
 */
object ComposableSingletonsTicketSectionKt {

    /**
     * The receiver is LazyItemScope, so this lambda can only run as an item body inside a lazy
     * list; its spinner fills the width and keeps Spacing.normal below it.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        LoadingState(
            Modifier.fillMaxWidth().padding(bottom = Spacing.normal),
            SpinnerSize.NORMAL
        )
    }

    val lambda2: @Composable () -> Unit = {
        TicketSection(
            uiState = OrderUiState.Loading
        )
    }

    val lambda3: @Composable () -> Unit = {
        TicketSection(
            uiState = OrderUiState.Content(
                orders = ORDERS,
                subState = OrderSubState.Idle,
                retry = {}
            )
        )
    }

    val lambda4: @Composable () -> Unit = {
        TicketSection(
            uiState = OrderUiState.Content(
                orders = ORDERS,
                subState = OrderSubState.Fetching,
                retry = {}
            )
        )
    }

    /**
     * Carries two separate retry callbacks, one inside the Error sub-state and one on Content
     * itself.
     */
    val lambda5: @Composable () -> Unit = {
        TicketSection(
            uiState = OrderUiState.Content(
                orders = ORDERS,
                subState = OrderSubState.Error(retry = {}),
                retry = {}
            )
        )
    }

    val lambda6: @Composable () -> Unit = {
        TicketSection(
            uiState = OrderUiState.Empty(retry = {})
        )
    }

    /**
     * Gives OrdersError.NoOrders as the reason, while the Empty case above carries no reason at
     * all.
     */
    val lambda7: @Composable () -> Unit = {
        TicketSection(
            uiState = OrderUiState.Error(
                reason = OrdersError.NoOrders,
                retry = {}
            )
        )
    }
}

/*
 * Composes the header area of the ticket detail screen. A top bar wired to the state's back
 * handler sits at the top, and the refund request banner for the current order is stacked directly
 * below it, aligned to the start.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsViewState

internal class ContentTopBarColumn(
    private val state: TicketDetailsViewState,
    private val currentOrder: ManageOrderSectionState
) {

    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TicketTopBar(state.onBackPressed)
            RefundRequestBanner(
                state = currentOrder.refundState
            )
        }
    }
}

/*
 * Two possible states for the conversion bar: a plain pricing bar, or a ticket selector.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.ticketselection.ui.presentation.model.TicketSelectorState

sealed class ConversionBarState {

    class ConversionBar(
        val pricing: TicketingInfoUi,
        val showPriceCentered: Boolean = false,
        val onPurchaseTicketsClicked: () -> Unit = {},
    ) : ConversionBarState()

    /**
     * Holds a complete ConversionBar as its fallback, so a priced bar can always be built from
     * this state.
     */
    class TicketSelection(
        val state: TicketSelectorState,
        val fallback: ConversionBar,
    ) : ConversionBarState()
}

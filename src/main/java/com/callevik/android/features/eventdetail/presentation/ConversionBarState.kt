/*
 * Describes what a conversion bar shows: pricing with a purchase callback, or a ticket selector
 * that keeps a pricing bar as its fallback.
 */
package com.callevik.android.features.eventdetail.presentation

import com.callevik.android.features.ticketselection.ui.presentation.model.TicketSelectorState

sealed class  ConversionBarState {

    class ConversionBar(
        val pricing: TicketingInfoUi,
        val showPriceCentered: Boolean = false,
        val onPurchaseTicketsClicked: () -> Unit = {},
    ) : ConversionBarState()

    class TicketSelection(
        val state: TicketSelectorState,
        val fallback: ConversionBar,
    ) : ConversionBarState()
}

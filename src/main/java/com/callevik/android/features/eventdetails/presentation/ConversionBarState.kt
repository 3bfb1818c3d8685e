package com.callevik.android.features.eventdetails.presentation

import com.callevik.android.features.ticketselection.ui.presentation.model.TicketSelectorState

/**
 * A screen shows either the full ticket selector or the simple price-and-button bar;
 * TicketSelection carries a ConversionBar too, so the simple bar can stand in when the selector
 * cannot be shown.
 */
sealed class ConversionBarState {

    /**
     * Represents the state of the ticket selection component.
     *
     * This state is used when the user is interacting with the ticket selection interface
     * to choose tickets for an event. It contains the current state of the ticket selector,
     * as well as a fallback `ConversionBar` that provides a default behavior if the ticket
     * selector fails or is unavailable. This component is used within a conversion bar to handle
     * ticket selection, price updates, and purchasing flow.
     *
     * @property state The current state of the ticket selection UI, which includes information
     *                 such as the selected tickets, availability, and pricing details.
     * @property fallback A safe, fallback `ConversionBar` that provides minimal functionality
     *                   in case of errors with the ticket selection state or if a fallback
     *                   UI is required. This ensures that the user can still proceed
     *                   with basic actions, such as purchasing tickets.
     */
    class TicketSelection(
        val state: TicketSelectorState,
        val fallback: ConversionBar,
    ) : ConversionBarState()

    /**
     * Represents the state of a conversion bar, which displays pricing information
     * and provides an action for purchasing tickets.
     *
     * @property pricing Contains pricing details, such as ticket price, to determine the
     *                   button's appearance and behavior.
     * @property showPriceCentered Whether the price is shown centered.
     * @property onPurchaseTicketsClicked Lambda function that is triggered when the "Get Tickets" button is clicked.
     */
    class ConversionBar(
        val pricing: TicketingInfoUi,
        val showPriceCentered: Boolean = false,
        val onPurchaseTicketsClicked: () -> Unit = {},
    ) : ConversionBarState()
}

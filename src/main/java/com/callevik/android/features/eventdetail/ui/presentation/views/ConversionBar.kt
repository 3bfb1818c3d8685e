package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetail.ui.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.ui.presentation.TicketingInfoUi

/**
 * Ranged price without a discount, to compare against the discounted variant below.
 */
private val lambda1: @Composable () -> Unit = {
    ConversionBar(
        conversionState =
            ConversionBarState.ConversionBar(
                ticketingInfo = TicketingInfoUi.Priced.Ranged(priceRange = "$15 - $25", hasDiscount = false),
                onGetTickets = {}
            )
    )
}

/**
 * Same "$15 - $25" range as above, with only hasDiscount flipped to true.
 */
private val lambda2: @Composable () -> Unit = {
    ConversionBar(
        conversionState =
            ConversionBarState.ConversionBar(
                ticketingInfo = TicketingInfoUi.Priced.Ranged(priceRange = "$15 - $25", hasDiscount = true),
                onGetTickets = {}
            )
    )
}

/**
 * Starting price of "$15" with a discount.
 */
private val lambda3: @Composable () -> Unit = {
    ConversionBar(
        conversionState =
            ConversionBarState.ConversionBar(
                ticketingInfo = TicketingInfoUi.Priced.Starting(price = "$15", hasDiscount = true),
                onGetTickets = {}
            )
    )
}

/**
 * Free events pass no onGetTickets handler, so it falls back to the parameter default.
 */
private val lambda4: @Composable () -> Unit = {
    ConversionBar(
        conversionState =
            ConversionBarState.ConversionBar(
                ticketingInfo = TicketingInfoUi.NotPriced.Free
            )
    )
}

/**
 * Donation events also omit onGetTickets.
 */
private val lambda5: @Composable () -> Unit = {
    ConversionBar(
        conversionState =
            ConversionBarState.ConversionBar(
                ticketingInfo = TicketingInfoUi.NotPriced.Donation
            )
    )
}

/**
 * Sold-out state, with no ticket action supplied.
 */
private val lambda6: @Composable () -> Unit = {
    ConversionBar(
        conversionState =
            ConversionBarState.ConversionBar(
                ticketingInfo = TicketingInfoUi.NotAvailable.SoldOut
            )
    )
}

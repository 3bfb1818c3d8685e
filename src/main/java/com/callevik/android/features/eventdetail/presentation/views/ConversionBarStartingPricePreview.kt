/*
 * Previews ConversionBar for a starting-price event; unlike the other bar previews it passes an
 * empty onClicked lambda.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetail.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.presentation.TicketingInfoUi

/**
 * The price arrives as preformatted text, with a Boolean currency flag.
 */
@Preview
@Composable
private fun ConversionBarStartingPricePreview() = ConversionBar(
    conversionBar = ConversionBarState.ConversionBar(
        ticketingInfo = TicketingInfoUi.Priced.Starting(price = "$15", currency = true),
        onClicked = {},
    ),
)

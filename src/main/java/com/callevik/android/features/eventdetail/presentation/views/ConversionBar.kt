/*
 * Three previews render ConversionBar: a ranged price with the discounted-price flag off, the same
 * price with it on, and the None state. The two priced previews differ only in hasDiscountedPrice,
 * so comparing them shows what that flag alone changes.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetail.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.presentation.TicketingInfoUi

@Preview
@Composable
@Suppress("LambdaParameterInRestartableEffect")
private fun ConversionBarPreview() {
    ConversionBar(
        conversionBarState = ConversionBarState.ConversionBar(
            ticketingInfo = TicketingInfoUi.Priced.Ranged(
                priceRange = "$15 - $25",
                hasDiscountedPrice = false,
            ),
            onCtaClick = {},
        ),
    )
}

@Preview
@Composable
@Suppress("LambdaParameterInRestartableEffect")
private fun ConversionBarDiscountedPricePreview() {
    ConversionBar(
        conversionBarState = ConversionBarState.ConversionBar(
            ticketingInfo = TicketingInfoUi.Priced.Ranged(
                priceRange = "$15 - $25",
                hasDiscountedPrice = true,
            ),
            onCtaClick = {},
        ),
    )
}

@Preview(name = "No conversion bar")
@Composable
private fun ConversionEmptyBarPreview() {
    // None carries no ticketing info and no click handler.
    ConversionBar(conversionBarState = ConversionBarState.None)
}

/*
 * Previews ConversionBar for the generic NotAvailable.Unavailable ticketing case, next to the
 * SoldOut and SalesEnded variants, with onClicked left at its default.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetail.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.presentation.TicketingInfoUi

@Preview
@Composable
private fun ConversionBarUnavailablePreview() = ConversionBar(
    conversionBar = ConversionBarState.ConversionBar(
        ticketingInfo = TicketingInfoUi.NotAvailable.Unavailable,
    ),
)

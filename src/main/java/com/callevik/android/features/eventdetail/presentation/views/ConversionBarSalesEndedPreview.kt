/*
 * Previews ConversionBar for the NotAvailable.SalesEnded ticketing case, one of three unavailable
 * variants given their own preview alongside SoldOut and Unavailable.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetail.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.presentation.TicketingInfoUi

@Preview
@Composable
private fun ConversionBarSalesEndedPreview() = ConversionBar(
    conversionBar = ConversionBarState.ConversionBar(
        ticketingInfo = TicketingInfoUi.NotAvailable.SalesEnded,
    ),
)

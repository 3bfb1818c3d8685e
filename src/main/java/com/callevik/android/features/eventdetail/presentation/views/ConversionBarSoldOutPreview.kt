/*
 * Previews ConversionBar for a sold-out event through TicketingInfoUi.NotAvailable.SoldOut, with
 * no click handler, so the default onClicked of ConversionBarState.ConversionBar is used.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetail.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.presentation.TicketingInfoUi

@Preview
@Composable
private fun ConversionBarSoldOutPreview() = ConversionBar(
    conversionBar = ConversionBarState.ConversionBar(
        ticketingInfo = TicketingInfoUi.NotAvailable.SoldOut,
    ),
)

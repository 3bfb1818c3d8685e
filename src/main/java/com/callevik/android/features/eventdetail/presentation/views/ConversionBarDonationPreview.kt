/*
 * Previews ConversionBar in the Compose preview pane for a not-priced donation event, built from a
 * bare ConversionBarState.ConversionBar.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetail.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.presentation.TicketingInfoUi

/**
 * Omits onClicked, so the bar gets that parameter's default value.
 */
@Preview
@Composable
private fun ConversionBarDonationPreview() = ConversionBar(
    conversionBar = ConversionBarState.ConversionBar(
        ticketingInfo = TicketingInfoUi.NotPriced.Donation,
    ),
)

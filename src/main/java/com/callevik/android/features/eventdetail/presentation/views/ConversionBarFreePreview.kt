/*
 * Previews ConversionBar for a not-priced free event, with only the ticketing case differing from
 * the donation preview.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetail.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.presentation.TicketingInfoUi

/**
 * No click handler is passed, so the default applies.
 */
@Preview
@Composable
private fun ConversionBarFreePreview() = ConversionBar(
    conversionBar = ConversionBarState.ConversionBar(
        ticketingInfo = TicketingInfoUi.NotPriced.Free,
    ),
)

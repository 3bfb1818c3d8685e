/*
 * Previews ConversionBar when ticketing info is the not-priced Hidden case, so the bar's handling
 * of that state can be checked without running the app.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetail.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.presentation.TicketingInfoUi

@Preview
@Composable
private fun ConversionBarHiddenPreview() = ConversionBar(
    conversionBar = ConversionBarState.ConversionBar(
        ticketingInfo = TicketingInfoUi.NotPriced.Hidden,
    ),
)

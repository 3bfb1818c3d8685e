/*
 * Compose previews that render the Tickets view inside EBTheme, following the system dark-mode
 * setting. One preview passes no entry. The other passes a TicketSelection whose start and buy
 * callbacks do nothing.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class TicketSelectionPreview {

    @Preview
    @Composable
    private fun ShowLoading() {
        EBTheme(isSystemInDarkTheme()) {
            Tickets(entry = null)
        }
    }

    @Preview
    @Composable
    private fun ShowContent() {
        EBTheme(isSystemInDarkTheme()) {
            Tickets(entry = TicketSelection(onStartButtonClicked = {}, onBuyButtonClicked = {}))
        }
    }
}

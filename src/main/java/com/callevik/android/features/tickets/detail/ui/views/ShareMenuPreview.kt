/*
 * Renders the share menu in four Compose previews that cross two ticket counts, one and two, with
 * light and night modes. Every preview passes the same general admission string resource, no-op
 * callbacks and a bare Modifier, so only the count and the theme vary.
 */
package com.callevik.android.features.tickets.detail.ui.views

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.tickets.detail.ui.R
import com.callevik.android.theme.EBTheme

class ShareMenuPreview {

    /**
     * showSystemUi draws the preview inside a full device frame with the system bars.
     */
    @Preview(
        name = "Share 1 ticket",
        showSystemUi = true
    )
    @Composable
    private fun ShareMenuOneTicket() = EBTheme(false) {
        ShareMenu(
            onShareAll = {},
            onShareTicket = {},
            ticketNumber = 1,
            ticketTitle = R.string.ticket_detail_general_admission_m,
            onHideShareMenu = {},
            modifier = Modifier
        )
    }

    /**
     * Night previews set both the preview uiMode and EBTheme(true), so the platform configuration
     * and the theme argument agree on night mode.
     */
    @Preview(
        name = "Share 1 ticket - Night Mode",
        uiMode = Configuration.UI_MODE_NIGHT_YES,
        showSystemUi = true
    )
    @Composable
    private fun ShareMenuOneTicketNightMode() = EBTheme(true) {
        ShareMenu(
            onShareAll = {},
            onShareTicket = {},
            ticketNumber = 1,
            ticketTitle = R.string.ticket_detail_general_admission_m,
            onHideShareMenu = {},
            modifier = Modifier
        )
    }

    @Preview(
        name = "Share multiple tickets",
        showSystemUi = true
    )
    @Composable
    private fun ShareMenuMultipleTickets() = EBTheme(false) {
        // A ticketNumber of 2 gives the multiple-ticket case, while the one-ticket previews pass
        // 1.
        ShareMenu(
            onShareAll = {},
            onShareTicket = {},
            ticketNumber = 2,
            ticketTitle = R.string.ticket_detail_general_admission_m,
            onHideShareMenu = {},
            modifier = Modifier
        )
    }

    @Preview(
        name = "Share multiple tickets - Night Mode",
        uiMode = Configuration.UI_MODE_NIGHT_YES,
        showSystemUi = true
    )
    @Composable
    private fun ShareMenuMultipleTicketsNightMode() = EBTheme(true) {
        ShareMenu(
            onShareAll = {},
            onShareTicket = {},
            ticketNumber = 2,
            ticketTitle = R.string.ticket_detail_general_admission_m,
            onHideShareMenu = {},
            modifier = Modifier
        )
    }
}

/*
 * Renders the share menu in four variants: one ticket and two tickets, each in the light and dark
 * theme. Every variant builds sample details through generateShareTicketDetails. Every callback is
 * a no-op lambda, so the menu draws without navigation or sharing side effects.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class ShareMenuPreview {
    @Preview
    @Composable
    @ExcludeFromJacocoGeneratedReport
    private fun ShareMenuOneTicket() {
        EBTheme(darkMode = false) {
            // The share callbacks take two arguments, which are ignored, and their arity must
            // match the ShareMenu parameters.
            ShareMenu(
                shareTicketDetails = generateShareTicketDetails(ticketCount = 1),
                onCheckInInstructionsClicked = {},
                onBackClicked = {},
                onShareToOtherAppsClicked = { _, _ -> },
                onShareToWhatsAppClicked = { _, _ -> },
            )
        }
    }

    @Preview
    @Composable
    @ExcludeFromJacocoGeneratedReport
    private fun ShareMenuOneTicketNightMode() {
        // This has the same content as ShareMenuOneTicket; only darkMode differs, which switches
        // EBTheme to its dark colors.
        EBTheme(darkMode = true) {
            ShareMenu(
                shareTicketDetails = generateShareTicketDetails(ticketCount = 1),
                onCheckInInstructionsClicked = {},
                onBackClicked = {},
                onShareToOtherAppsClicked = { _, _ -> },
                onShareToWhatsAppClicked = { _, _ -> },
            )
        }
    }

    @Preview
    @Composable
    @ExcludeFromJacocoGeneratedReport
    private fun ShareMenuMultipleTickets() {
        EBTheme(darkMode = false) {
            // A ticketCount of 2 gives the multiple-ticket details; this is the only difference
            // from the one-ticket previews.
            ShareMenu(
                shareTicketDetails = generateShareTicketDetails(ticketCount = 2),
                onCheckInInstructionsClicked = {},
                onBackClicked = {},
                onShareToOtherAppsClicked = { _, _ -> },
                onShareToWhatsAppClicked = { _, _ -> },
            )
        }
    }

    @Preview
    @Composable
    @ExcludeFromJacocoGeneratedReport
    private fun ShareMenuMultipleTicketsNightMode() {
        EBTheme(darkMode = true) {
            // Pairs the two-ticket details with the dark theme, which completes the light/dark by
            // single/multiple grid.
            ShareMenu(
                shareTicketDetails = generateShareTicketDetails(ticketCount = 2),
                onCheckInInstructionsClicked = {},
                onBackClicked = {},
                onShareToOtherAppsClicked = { _, _ -> },
                onShareToWhatsAppClicked = { _, _ -> },
            )
        }
    }
}

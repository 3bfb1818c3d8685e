/*
 * Renders the ticket event info view in Compose previews, once in its loading state and once with
 * content, both wrapped in EBTheme(false). The content preview draws on shared entry fixtures
 * defined as properties of the class.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.AirplaneTicket
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.organizer.model.OrganizerState

class TicketEventInfoPreview {

    /**
     * Headline and title are passed as lambdas rather than plain strings, so every fixture
     * supplies its text in the form TicketEntryState.Content takes.
     */
    private val DATE_ENTRY = TicketEntryState.Content(
        icon = Icons.Filled.CalendarToday,
        headline = { "Add to calendar" },
        title = { "Thu, Oct 24 · 10:00 BST" },
    )
    private val LOCATION_ENTRY = TicketEntryState.Content(
        icon = Icons.Default.LocationOn,
        headline = { "Open in map" },
        title = { "The Chappel, 100 John F Kennedy Dr, San Francisco, CA" },
    )

    private val DETAILS_ENTRY = TicketEntryState.Content(
        icon = Icons.AutoMirrored.Filled.AirplaneTicket,
        headline = { "View event details" },
        title = { "" },
    )

    @Preview
    @Composable
    fun TicketEventInfoLoading() {
        EBTheme(false) {
            // The loading state carries no entries or organizer, so only the state object differs
            // from the content preview.
            TicketEventInfo(state = TicketEventInfoState.Loading)
        }
    }

    @Preview
    @Composable
    private fun TicketEventInfoOnly() {
        EBTheme(false) {
            // Only the date and location fixtures are listed, and they are paired with a missing
            // organizer state.
            TicketEventInfo(
                state = TicketEventInfoState.Content(
                    entries = listOf(DATE_ENTRY, LOCATION_ENTRY),
                    organizer = OrganizerState.Content.Missing,
                )
            )
        }
    }
}

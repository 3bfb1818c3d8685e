/*
 * Renders Compose previews of TicketPager inside EBTheme, called with false, once with a single
 * page and once with three. Every page shows the same TicketCardState.Content sample. Each preview
 * sizes its pager state to match the number of tickets it passes in.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.obvilio.tickets.detail.model.eventtickets.SeatAssignment
import com.callevik.android.features.tickets.detail.ui.model.BarcodeState
import com.callevik.android.theme.EBTheme

class TicketPagerPreview {

    /**
     * Shared sample card content reused for every page, with BarcodeState.Missing and an assigned
     * seat label.
     */
    private val TICKET_INFO = TicketCardState.Content(
        eventImageUrl = "",
        eventName = "Sample Event",
        ticketOwnerName = "Lena Holt",
        ticketName = "General Admission",
        qrContent = "",
        ticketNumber = 7,
        ticketTotal = 19,
        barcodeState = BarcodeState.Missing,
        seatAssignment = SeatAssignment.Assigned(turName = "Area 9, Row 2, Seat 84"),
    )

    @Composable
    @Preview
    private fun TicketPagerSingleTicket() {
        EBTheme(false) {
            // The page-count lambda returns 1 to match the one-element tickets list.
            TicketPager(
                modifier = Modifier.fillMaxWidth(),
                pagerState = rememberPagerState { 1 },
                tickets = listOf(TICKET_INFO),
            )
        }
    }

    @Composable
    @Preview
    private fun TicketPagerThreeTickets() {
        EBTheme(false) {
            // List(3) builds three entries that are all the same object, and the pager state
            // reports 3 pages to match.
            TicketPager(
                modifier = Modifier.fillMaxWidth(),
                pagerState = rememberPagerState { 3 },
                tickets = List(3) { TICKET_INFO },
            )
        }
    }
}

/*
 * Builds sample ticket card states and renders them in Compose previews. The previews show a card
 * with no barcode, the same card with a downloadable barcode, the loading skeleton, and the
 * dashed-line spacer on its own.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obvilio.tickets.detail.model.eventtickets.SeatAssignment
import com.callevik.android.features.tickets.detail.ui.model.BarcodeState
import com.callevik.android.theme.EBTheme

internal class TicketCardPreview {

    /**
     * The shared base state has a Missing barcode, a blank ticket code and order number, and an
     * assigned seat.
     */
    private val TICKET_INFO = TicketCardState.Content(
        ticketCode = "",
        eventTitle = "Sample Event",
        owner = "Jordan Example",
        ticketType = "General Admission",
        orderNumber = "",
        quantity = 7,
        index = 19,
        barCodeState = BarcodeState.Missing,
        seatAssignment = SeatAssignment.Assigned(
            displayName = "Row 25, Seat B"
        )
    )

    /**
     * The plus operator on TicketCardState.Content combines the base state with a downloadable
     * barcode state, and the Online Ticket preview renders the result.
     */
    private val TICKET_WITH_BARCODE = TICKET_INFO + BarcodeState.Available.Downloadable("09021984")

    @Preview(name = "Ticket Card with QR", showSystemUi = true)
    @Composable
    private fun TicketWithQR() = EBTheme(false) {
        // Renders the base state, whose barcode state is Missing.
        TicketCard(state = TICKET_INFO)
    }

    @Preview(name = "Online Ticket", showSystemUi = true)
    @Composable
    private fun OnlineTicket() = EBTheme(false) {
        TicketCard(state = TICKET_WITH_BARCODE)
    }

    @Preview(name = "Ticket Watcher Loading Skeleton")
    @Composable
    fun TicketLoading() = EBTheme(false) {
        LoadingSkeleton()
    }

    @Preview(name = "DashLineSpace", showBackground = true)
    @Composable
    private fun DashLineSpaceSample() {
        // Drawn without EBTheme, with showBackground supplying the backdrop behind the spacer.
        DashLineSpacer(modifier = Modifier.fillMaxWidth())
    }
}

/*
 * Renders two Compose previews of TicketShareView inside EBTheme, one for each sample
 * ShareableTicket. The two samples are identical except for the event's isOnline flag, so
 * comparing the previews isolates how TicketShareView varies with that flag. Both samples use a
 * non-downloadable barcode with a value, an assigned seat and an organizer with a null logo URL.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.obvilio.tickets.detail.model.eventtickets.SeatAssignment
import com.callevik.android.features.tickets.detail.ui.model.BarcodeState
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicket
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicketEvent
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicketOrganizer
import com.callevik.android.features.tickets.detail.ui.model.TicketClass
import com.callevik.android.features.tickets.detail.ui.model.TicketIndex
import com.callevik.android.theme.EBTheme

class TicketShareViewPreview {

    /**
     * In-person sample: isOnline is false and locationDescription is set. TicketIndex holds
     * position 0 with total 1.
     */
    private val NORMAL_TICKET = ShareableTicket(
        eventName = "Tomas Brenner",
        ticketClass = TicketClass.Named("Ticket Class"),
        position = TicketIndex(
            position = 0,
            total = 1,
        ),
        event = ShareableTicketEvent(
            name = "Fake Event",
            startLabel = "09/02/18984",
            bannerUrl = "",
            isOnline = false,
            locationDescription = "Fake Street, 123",
        ),
        barcodeState = BarcodeState.Available.NotDownloadable(
            barCode = "123456789",
        ),
        seatAssignment = SeatAssignment.Assigned(
            turName = "Row 25, Seat B",
        ),
        organizer = ShareableTicketOrganizer.Organizer(
            name = "Sample organizer",
            logoUrl = null,
        ),
    )

    /**
     * Same field values as NORMAL_TICKET except isOnline = true. locationDescription is still
     * filled, so whatever the view does with the location under this flag is shown against
     * identical data.
     */
    private val ONLINE_TICKET = ShareableTicket(
        eventName = "Tomas Brenner",
        ticketClass = TicketClass.Named("Ticket Class"),
        position = TicketIndex(
            position = 0,
            total = 1,
        ),
        event = ShareableTicketEvent(
            name = "Fake Event",
            startLabel = "09/02/18984",
            bannerUrl = "",
            isOnline = true,
            locationDescription = "Fake Street, 123",
        ),
        barcodeState = BarcodeState.Available.NotDownloadable(
            barCode = "123456789",
        ),
        seatAssignment = SeatAssignment.Assigned(
            turName = "Row 25, Seat B",
        ),
        organizer = ShareableTicketOrganizer.Organizer(
            name = "Sample organizer",
            logoUrl = null,
        ),
    )

    /**
     * Previews the in-person sample, whose barcode state carries the value 123456789.
     */
    @Composable
    @Preview
    private fun TicketWithQR() {
        EBTheme(false) {
            TicketShareView(
                shareableTicket = NORMAL_TICKET,
            )
        }
    }

    /**
     * Previews the online sample for side-by-side comparison with TicketWithQR.
     */
    @Composable
    @Preview
    private fun OnlineTicket() {
        EBTheme(false) {
            TicketShareView(
                shareableTicket = ONLINE_TICKET,
            )
        }
    }
}

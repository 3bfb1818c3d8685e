/*
 * Gathers the inputs for sharing one ticket and converts them into a ShareableTicket.
 */
package com.callevik.android.features.tickets.detail.ui.model

import com.obvilio.tickets.detail.model.eventtickets.SeatAssignment

class ShareTicketParams(
    val attendee: String,
    val code: BarcodeState,
    val ticketClass: String?,
    val event: ShareableTicketEvent,
    val organizer: ShareableTicketOrganizer,
    val assignment: SeatAssignment,
    val ticketIndex: TicketIndex,
) {
    /**
     * A non-null class name becomes TicketClass.Named and null becomes TicketClass.NoName; every
     * other field passes through unchanged.
     */
    fun toTicket() =
        ShareableTicket(
            attendeeName = attendee,
            ticketClass = ticketClass?.let(TicketClass::Named) ?: TicketClass.NoName,
            index = ticketIndex,
            qrCode = code,
            event = event,
            assignedSeat = assignment,
            organizer = organizer,
        )
}

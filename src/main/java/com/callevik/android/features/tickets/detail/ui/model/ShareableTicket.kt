package com.callevik.android.features.tickets.detail.ui.model

import com.obvilio.tickets.detail.model.eventtickets.SeatAssignment

/**
 * Collected data about a single ticket for sharing UI.
 */
data class ShareableTicket(
    val attendeeName: String,
    val ticketClass: TicketClass,
    val index: TicketIndex,
    val qrCode: BarcodeState,
    // Event data
    val event: ShareableTicketEvent,
    // Additional bits
    val assignedSeat: SeatAssignment,
    val organizer: ShareableTicketOrganizer
)

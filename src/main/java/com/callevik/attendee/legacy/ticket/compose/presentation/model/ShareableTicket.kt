/*
 * Carries everything one shared ticket shows; organizer and ticket class use sealed types rather
 * than nulls.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.model

data class ShareableTicket(
    val attendeeName: String,
    val ticketClass: TicketClass,
    val index: TicketIndex,
    val qrCode: AttendeeQRCode,
    val event: ShareableTicketEvent,
    val organizer: ShareableTicketOrganizer,
)

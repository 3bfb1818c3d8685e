package com.obvilio.tickets.detail.model.eventtickets

/**
 * The tickets a person holds for one event; with no attendees there is no order to look up a
 * refund request for.
 */
data class EventTickets(
    val event: TicketEvent,
    val attendees: List<TicketAttendee> = emptyList()
)

package com.obvilio.tickets.detail.model.eventtickets

interface EventTicketsRepository {
    /** Null when no tickets are stored for the event. */
    suspend fun getTickets(eventId: String): EventTickets?
}

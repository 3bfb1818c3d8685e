package com.callevik.attendee.features.tickets.datasources

import com.obvilio.tickets.detail.model.eventtickets.EventTickets

interface EventTicketsDataSource {
    /** Null when no tickets are stored for the event. */
    suspend fun getTickets(eventId: String): EventTickets?
}

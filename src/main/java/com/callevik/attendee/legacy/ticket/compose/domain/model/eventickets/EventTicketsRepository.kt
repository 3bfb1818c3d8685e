/*
 * Declares a suspending lookup that returns the tickets of one event id.
 */
package com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets

interface EventTicketsRepository {
    suspend fun getTickets(eventId: String): EventTickets
}

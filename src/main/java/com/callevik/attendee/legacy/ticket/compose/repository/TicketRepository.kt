/*
 * Declares suspending lookup of an event's tickets by id, result possibly null.
 */
package com.callevik.attendee.legacy.ticket.compose.repository

import com.callevik.legacy.models.collection.EventTickets

interface TicketRepository {
    suspend fun getTickets(eventId: String): EventTickets?
}

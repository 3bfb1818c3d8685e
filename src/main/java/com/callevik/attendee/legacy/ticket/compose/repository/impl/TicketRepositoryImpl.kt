/*
 * Serves tickets from the local attendee database: getTickets passes the event id to AttendeeDao
 * and returns its result unchanged, null included, with no caching or mapping.
 */
package com.callevik.attendee.legacy.ticket.compose.repository.impl

import com.callevik.attendee.legacy.database.AttendeeDao
import com.callevik.attendee.legacy.ticket.compose.repository.TicketRepository
import com.callevik.legacy.models.collection.EventTickets
import javax.inject.Inject

class TicketRepositoryImpl @Inject constructor(
    private val attendeeDao: AttendeeDao
) : TicketRepository {
    override suspend fun getTickets(eventId: String): EventTickets? =
        attendeeDao.getTicketsForEvent(eventId)
}

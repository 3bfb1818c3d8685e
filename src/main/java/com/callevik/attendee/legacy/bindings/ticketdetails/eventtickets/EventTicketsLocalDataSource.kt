/*
 * Loads an event's tickets from AttendeeDao and converts the stored collection model into the
 * ticket-detail EventTickets model, mapping the event and each attendee through the shared mapper
 * functions.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.eventtickets

import com.obvilio.tickets.detail.model.eventtickets.EventTickets
import com.callevik.attendee.features.tickets.datasources.EventTicketsDataSource
import com.callevik.attendee.legacy.bindings.ticketdetails.eventtickets.mappers.toTicketAttendee
import com.callevik.attendee.legacy.bindings.ticketdetails.eventtickets.mappers.toTicketEvent
import com.callevik.attendee.legacy.database.AttendeeDao

class EventTicketsLocalDataSource : EventTicketsDataSource {

    private val attendeeDao: AttendeeDao

    constructor(attendeeDao: AttendeeDao) {
        this.attendeeDao = attendeeDao
    }

    /**
     * Returns null when the DAO finds nothing for the event id, and the mapping is then skipped.
     */
    override suspend fun getTickets(eventId: String): EventTickets? = attendeeDao.getTicketsForEvent(eventId)
        ?.let { eventTickets ->
            eventTickets.toEventTickets()
        }

    /**
     * The fully qualified receiver is needed because the stored model has the same simple name as
     * the imported return type.
     */
    private fun com.callevik.legacy.models.collection.EventTickets.toEventTickets(): EventTickets {
        val event = event.toTicketEvent()
        // Attendee order is kept, and an empty attendee collection gives tickets with no
        // attendees.
        val attendees = attendees.toList().map { it.toTicketAttendee() }
        return EventTickets(event, attendees)
    }
}

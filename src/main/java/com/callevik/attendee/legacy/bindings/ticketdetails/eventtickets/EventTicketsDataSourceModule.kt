package com.callevik.attendee.legacy.bindings.ticketdetails.eventtickets

import com.callevik.attendee.features.tickets.datasources.EventTicketsDataSource
import com.callevik.attendee.legacy.database.AttendeeDao

class EventTicketsDataSourceModule {
    /**
     * Ticket lists for an event are served from the local database through the DAO.
     */
    fun provideEventTicketsDataSource(attendeeDao: AttendeeDao): EventTicketsDataSource =
        EventTicketsLocalDataSource(attendeeDao)
}

/*
 * Exposes event tickets by handing each lookup straight to the injected data source, adding no
 * caching, mapping or error handling of its own.
 */
package com.callevik.attendee.features.tickets.repository

import com.obvilio.tickets.detail.model.eventtickets.EventTickets
import com.obvilio.tickets.detail.model.eventtickets.EventTicketsRepository
import com.callevik.attendee.features.tickets.datasources.EventTicketsDataSource

class EventTicketsRepositoryImpl(
    private val dataSource: EventTicketsDataSource
) : EventTicketsRepository {
    /**
     * A null result from the data source passes through unchanged to callers as the absence of
     * tickets for that event.
     */
    override suspend fun getTickets(eventId: String): EventTickets? {
        return dataSource.getTickets(eventId)
    }
}

/*
 * Repository for event tickets that hands each lookup straight to its data source, with no
 * caching, retry or mapping in between.
 */
package com.callevik.attendee.legacy.ticket.compose.data.repository

import com.callevik.attendee.legacy.ticket.compose.data.datasource.EventTicketsDataSource
import com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets.EventTickets
import com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets.EventTicketsRepository

import javax.inject.Inject

class EventTicketsRepositoryImpl @Inject constructor(
    private val dataSource: EventTicketsDataSource
) : EventTicketsRepository {

    /**
     * Suspends for as long as the data source does, and any exception the data source throws
     * reaches the caller unchanged.
     */
    override suspend fun getTickets(eventId: String): EventTickets {
        return dataSource.getTickets(eventId)
    }
}

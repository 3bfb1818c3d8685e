/*
 * Declares the suspending source that loads all tickets of one event by its id.
 */
package com.callevik.attendee.legacy.ticket.compose.data.datasource

import com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets.EventTickets

interface EventTicketsDataSource {

    suspend fun getTickets(eventId: String): EventTickets
}

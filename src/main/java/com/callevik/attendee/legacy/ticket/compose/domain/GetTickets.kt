/*
 * Use case that loads an event's tickets by delegating to the injected EventTicketsRepository.
 */
package com.callevik.attendee.legacy.ticket.compose.domain

import com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets.EventTickets
import com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets.EventTicketsRepository

import javax.inject.Inject

class GetTickets @Inject constructor(
    private val eventTicketsRepository: EventTicketsRepository
) {

    /**
     * Suspends until the repository returns, and passes on its result or exception unchanged.
     */
    suspend operator fun invoke(eventId: String): EventTickets {
        return eventTicketsRepository.getTickets(eventId)
    }
}

/*
 * Fetches the tickets for an event id by suspending on the repository; when nothing is found, the
 * result is null.
 */
package com.obvilio.tickets.detail.usecase

import com.obvilio.tickets.detail.model.eventtickets.EventTickets
import com.obvilio.tickets.detail.model.eventtickets.EventTicketsRepository
import javax.inject.Inject

class GetTickets @Inject constructor(private val eventTicketsRepository: EventTicketsRepository) {

    suspend operator fun invoke(eventId: String): EventTickets? =
        eventTicketsRepository.getTickets(eventId)
}

package com.callevik.attendee.legacy.ticket.compose.usecase

import com.callevik.attendee.legacy.ticket.compose.repository.TicketRepository
import com.callevik.legacy.models.destination.EventTickets

import javax.inject.Inject

/**
 * Retrieves the tickets of an event.
 *
 * @property ticketRepository The repository the tickets are fetched from.
 */
class GetTickets @Inject constructor(
    private val ticketRepository: TicketRepository,
) {

    /**
     * Fetch all tickets of an event.
     *
     * @param eventId The id of the event whose tickets are retrieved.
     */
    suspend operator fun invoke(eventId: String): EventTickets {
        // Delegates entirely to the repository, so any failure or empty result it produces reaches
        // the caller unchanged.
        return ticketRepository.getTickets(eventId)
    }
}

/*
 * Pairs one ticket event with its list of attendees, which defaults to empty.
 */
package com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets

import com.obvilio.tickets.detail.model.TicketEvent

data class EventTickets(
    val event: TicketEvent,
    val attendees: List<TicketAttendee> = emptyList()
)

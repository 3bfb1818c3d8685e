/*
 * The two kinds of profile an event organizer can have.
 */
package com.obvilio.tickets.detail.model.eventtickets

enum class TicketEventOrganizerType {
    USER,
    ORGANIZATION
}

/*
 * Whether a ticket has a seat, and if it does, the seat's text.
 */
package com.obvilio.tickets.detail.model.eventtickets

sealed class SeatAssignment {
    data object Unassigned : SeatAssignment()
    data class Assigned(val seat: String) : SeatAssignment()
}

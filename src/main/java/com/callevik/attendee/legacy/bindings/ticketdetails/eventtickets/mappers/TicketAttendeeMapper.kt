/*
 * Maps a legacy attendee onto the ticket-details attendee model, copying fields across except that
 * isCancelled feeds isInvalidated and the nullable assigned unit becomes a seat assignment.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.eventtickets.mappers

import com.obvilio.tickets.detail.model.eventtickets.SeatAssignment
import com.obvilio.tickets.detail.model.eventtickets.TicketAttendee
import com.callevik.legacy.models.attendee.DestinationAttendee

fun DestinationAttendee.toTicketAttendee(): TicketAttendee =
    TicketAttendee(
        attendeeId = attendeeId,
        firstName = firstName,
        lastName = lastName,
        email = email,
        barcode = barcodeString,
        ticketClass = ticketClassName,
        isRefunded = isRefunded,
        isInvalidated = isCancelled,
        orderId = orderId,
        seatAssignment = assignedUnit.toDomain(),
        ticketClassIsFree = ticketClassIsFree,
    )

/**
 * A null unit gives Unassigned, and any other string, even an empty one, gives Assigned with that
 * text.
 */
private fun String?.toDomain(): SeatAssignment = this?.let {
    SeatAssignment.Assigned(it)
} ?: SeatAssignment.Unassigned

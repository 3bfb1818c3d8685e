/*
 * Converts tickets to and from Room rows. Each row id is built from the order id and a
 * caller-supplied index, and seats are stored as plain strings.
 */
package com.callevik.attendee.features.tickets.dto.mappers

import com.obvilio.tickets.list.models.Seat
import com.obvilio.tickets.list.models.Ticket
import com.callevik.attendee.features.tickets.local.dto.TicketRoomDto
import com.callevik.attendee.features.tickets.local.dto.TicketWithBarcodes

internal fun Ticket.toLocal(index: String, event: String): TicketWithBarcodes {
    val ticket = this.toRoomDto(index, event)
    return TicketWithBarcodes(
        ticket = ticket,
        barcodes = this.barcode.toLocal(ticket.id, ticket.attendee.id)
    )
}

internal fun Ticket.toRoomDto(index: String, event: String): TicketRoomDto {
    val id = "${orderId}-$index"
    return TicketRoomDto(
        id = id,
        event = event,
        order = orderId,
        ticketClass = ticketClass,
        seat = seat.toLocal(),
        attendee = attendee.toLocal()
    )
}

private fun Seat.toLocal(): String {
    return when (val seat = this) {
        is Seat.Assigned -> seat.seat
        // An unassigned seat is stored as an empty string, and toSeat reads any empty string back
        // as Unassigned.
        Seat.Unassigned -> ""
    }
}

internal fun TicketWithBarcodes.toDomain(): Ticket {
    return Ticket(
        orderId = ticket.order,
        ticketClass = ticket.ticketClass,
        attendee = ticket.attendee.toDomain(),
        seat = ticket.seat.toSeat(),
        barcode = BarcodeRoomList(barcodes).toDomain()
    )
}

private fun String.toSeat(): Seat {
    return if (this.isEmpty()) Seat.Unassigned else Seat.Assigned(seat = this)
}

/*
 * Turns attendee DTOs into domain Tickets that take their order id from the enclosing OrderDto. It
 * also copies Attendee to and from its Room row field by field.
 */
package com.callevik.attendee.features.tickets.dto.mappers

import com.obvilio.tickets.list.models.Attendee
import com.obvilio.tickets.list.models.Barcode
import com.obvilio.tickets.list.models.Seat
import com.obvilio.tickets.list.models.Ticket
import com.callevik.attendee.features.tickets.local.dto.AttendeeRoomDto
import com.callevik.tickets.data.list.dto.AttendeeDto
import com.callevik.tickets.data.list.dto.OrderDto
import com.callevik.tickets.data.list.dto.SeatDto

fun List<AttendeeDto>.toDomain(order: OrderDto): List<Ticket> = map { it.toDomain(order) }

fun AttendeeDto.toDomain(order: OrderDto): Ticket =
    Ticket(
        orderId = order.id,
        ticketClass = ticketName,
        attendee = Attendee(
            id = id,
            name = profile.name,
            email = profile.email
        ),
        seat = seat.toSeat(),
        barcode = BarcodeDtoList(barcodes).toDomain(),
    )

/**
 * A missing seat and a seat with a null name both become Unassigned. A seat named "A12" becomes
 * Assigned("A12").
 */
fun SeatDto?.toSeat(): Seat =
    this?.name?.let { Seat.Assigned(it) } ?: Seat.Unassigned

fun Attendee.toLocal(): AttendeeRoomDto =
    AttendeeRoomDto(
        id = id,
        name = name,
        email = email
    )

fun AttendeeRoomDto.toDomain(): Attendee =
    Attendee(
        id = id,
        name = name,
        email = email
    )

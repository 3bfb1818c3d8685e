package com.callevik.attendee.features.tickets.dto.mappers

import com.obvilio.tickets.list.models.Order
import com.obvilio.tickets.list.models.Request
import com.callevik.android.language.core.booleans.orFalse
import com.callevik.attendee.features.tickets.local.dto.OrderRoomDto
import com.callevik.attendee.features.tickets.local.dto.OrdersWithTickets
import com.callevik.attendee.features.tickets.local.dto.PendingOrderDto
import com.callevik.tickets.data.list.dto.EventDto
import com.callevik.tickets.data.list.dto.OrderDto

/**
 * Folds all orders of one event into one Order whose id is the event id. maxOf throws
 * NoSuchElementException on an empty order list, so every entry needs at least one order.
 */
internal fun Map.Entry<EventDto, List<OrderDto>>.toDomain(): Order {
    val (eventDto, ordersDto) = this
    val eventEpochTime = eventDto.startDate
    val latestModifiedDate = ordersDto.maxOf { it.lastUpdated }
    val eventStartDate = eventEpochTime.toLocalizedDate()
    val eventEndDate = eventDto.endDate?.toLocalizedDate()
    val ordersWithPendingAnswers = ordersDto
        .filter { it.pendingAnswers.orFalse() }
        .map { it.id }
        .toSet()
    val event = eventDto.toDomain()
    val tickets = buildList {
        ordersDto
            .forEach { orderDto ->
                val orderTickets = orderDto.attendees!!.toDomain(orderDto)
                addAll(orderTickets)
            }
    }
    // When an order has several refunds, associateBy keeps the last one. withDefault makes
    // getValue return NotRequested for orders without a refund, while a plain get still returns
    // null.
    val refunds: Map<String, Request> = ordersDto
        .flatMap { it.refund?.toDomain().orEmpty() }
        .associateBy { it.order }
        .withDefault { Request.NotRequested }

    return Order(
        id = eventDto.id,
        lastUpdated = latestModifiedDate,
        startDateText = eventStartDate,
        endDateText = eventEndDate,
        pending = ordersWithPendingAnswers,
        event = event,
        tickets = tickets,
        refunds = refunds
    )
}

internal fun Order.toLocal(): OrdersWithTickets {
    val event = this.toRoomDto()
    // The index runs across all tickets of the Order, not per order. Two tickets of order A and
    // then one of order B become A-0, A-1 and B-2.
    val tickets = this.tickets
        .mapIndexed { index, ticket -> ticket.toLocal(index.toString(), this.id) }
    val refunds = this.refunds
        .values.filterIsInstance<Request.Requested>()
        .mapIndexed { index, requestedRefund -> requestedRefund.toLocal(index) }
    val pending = this.pending
        .map { PendingOrderDto(it, this.id) }

    return OrdersWithTickets(event, tickets, refunds, pending)
}

internal fun Order.toRoomDto(): OrderRoomDto {
    return OrderRoomDto(
        id = event.id,
        lastUpdated = this.lastUpdated,
        date = this.date,
        startDate = this.startDate,
        endDate = this.endDate ?: this.startDate,
        event = this.event.toLocal()
    )
}
internal fun List<OrdersWithTickets>.toDomain(): List<Order> {
    return this.map { it.toDomain() }
}

internal fun OrdersWithTickets.toDomain(): Order {

    val pending = this.pending.map { it.id }.toSet()
    val event = this.order.event.toDomain()
    val tickets = this.tickets.map { it.toDomain() }
    val refunds = this.refunds.map { it.toDomain() }
        .associateBy { it.order }
        .withDefault { Request.NotRequested }

    return Order(
        id = this.order.id,
        lastUpdated = this.order.lastUpdated,
        startDateText = this.order.startDate,
        endDateText = this.order.endDate,
        pending = pending,
        event = event,
        tickets = tickets,
        refunds = refunds
    )
}

/*
 * Room query result, not a table: one order row plus lists that Room fills with separate queries.
 */
package com.callevik.attendee.features.tickets.local.dto

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each list holds child rows whose event_id equals the order's id column; tickets arrive with
 * their barcodes nested.
 */
class OrdersWithTickets(
    @Embedded
    val order: OrderRoomDto,

    @Relation(
        parentColumn = "id",
        entityColumn = "event_id",
        entity = TicketRoomDto::class
    )
    val tickets: List<TicketWithBarcodes>,

    @Relation(
        parentColumn = "id",
        entityColumn = "event_id",
        entity = RefundRequestRoomDto::class
    )
    val refunds: List<RefundRequestRoomDto>,

    @Relation(
        parentColumn = "id",
        entityColumn = "event_id",
        entity = PendingOrderDto::class
    )
    val pending: List<PendingOrderDto>
)

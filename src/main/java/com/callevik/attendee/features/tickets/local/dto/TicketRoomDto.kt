/*
 * Room entity for the tickets table, linked to its event and order by id columns.
 */
package com.callevik.attendee.features.tickets.local.dto

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Attendee fields are stored inline as attendee_-prefixed columns; barcodes refer back to id.
 */
@Entity(tableName = "tickets")
class TicketRoomDto(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "event_id")
    val event: String,

    @ColumnInfo(name = "order_id")
    val order: String,

    @ColumnInfo(name = "ticket_class")
    val ticketClass: String,

    @ColumnInfo(name = "seat")
    val seat: String,

    @Embedded(prefix = "attendee_")
    val attendee: AttendeeRoomDto
)

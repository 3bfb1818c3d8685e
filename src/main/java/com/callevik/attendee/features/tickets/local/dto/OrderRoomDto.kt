/*
 * Room entity for the orders table, with its dates kept as strings.
 */
package com.callevik.attendee.features.tickets.local.dto

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The event is embedded, not joined: its fields become event_-prefixed columns of this row, so its
 * id lands in event_id.
 */
@Entity(tableName = "orders")
class OrderRoomDto(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "last_updated")
    val lastUpdated: String,

    @ColumnInfo(name = "date")
    val date: String,

    @ColumnInfo(name = "start_date")
    val startDate: String,

    @ColumnInfo(name = "end_date")
    val endDate: String,

    @Embedded(prefix = "event_")
    val event: EventRoomDto
)

/*
 * Room entity for the refunds table, linked to an event and an order by id, with item type and
 * status stored as integers.
 */
package com.callevik.attendee.features.tickets.local.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "refunds")
class RefundRequestRoomDto(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "event_id")
    val event: String,

    @ColumnInfo(name = "order_id")
    val order: String,

    @ColumnInfo(name = "item_type")
    val type: Int,

    @ColumnInfo(name = "status")
    val status: Int
)

/*
 * Room entity for the pending table, tying an id to an event through event_id.
 */
package com.callevik.attendee.features.tickets.local.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pending")
class PendingOrderDto(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "event_id")
    val event: String
)

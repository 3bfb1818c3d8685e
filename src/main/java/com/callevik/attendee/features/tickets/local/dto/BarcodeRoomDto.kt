/*
 * Room entity for the barcodes table; each row links to a ticket through its ticket_id column.
 */
package com.callevik.attendee.features.tickets.local.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "barcodes")
class BarcodeRoomDto(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "ticket_id")
    val ticket: String,

    @ColumnInfo(name = "code")
    val code: String
)

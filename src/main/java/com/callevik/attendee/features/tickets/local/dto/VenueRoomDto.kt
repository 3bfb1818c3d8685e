/*
 * Room entity for the venues table, also embedded into events with the venue_ prefix.
 */
package com.callevik.attendee.features.tickets.local.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Coordinates are non-null doubles, and the address is kept in single-line and multiline forms.
 */
@Entity(tableName = "venues")
class VenueRoomDto(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "displayAddress")
    val displayAddress: String,

    @ColumnInfo(name = "multilineDisplayAddress")
    val multilineDisplayAddress: String,

    @ColumnInfo(name = "latitude")
    val latitude: Double,

    @ColumnInfo(name = "longitude")
    val longitude: Double
)

/*
 * Room entity for the events table, holding an event's details with its organizer and venue
 * flattened into the same row as prefixed columns.
 */
package com.callevik.attendee.features.tickets.local.dto

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Organizer and venue are nullable embeds, so Room leaves each null when all its prefixed columns
 * are null; inside an order, event_ is added ahead of these prefixes.
 */
@Entity(tableName = "events")
class EventRoomDto(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "summary")
    val summary: String,

    @ColumnInfo(name = "url")
    val url: String,

    @ColumnInfo(name = "online")
    val online: Boolean,

    @ColumnInfo(name = "image")
    val image: String,

    @ColumnInfo(name = "free")
    val free: Boolean,

    @ColumnInfo(name = "policy")
    val refundPolicy: Int,

    @ColumnInfo(name = "digital_content")
    val digitalContent: String,

    @Embedded(prefix = "organizer_")
    val organizer: OrganizerRoomDto?,

    @Embedded(prefix = "venue_")
    val venue: VenueRoomDto?
)

/*
 * Room entity for the organizers table, also embedded into events with the organizer_ prefix.
 */
package com.callevik.attendee.features.tickets.local.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only image may be null here; the follower count and both flags are required columns.
 */
@Entity(tableName = "organizers")
class OrganizerRoomDto(
    @PrimaryKey
    val id: String,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "image")
    val image: String?,

    @ColumnInfo(name = "followers")
    val followers: Int,

    @ColumnInfo(name = "isShowingFollowers")
    val isShowingFollowers: Boolean,

    @ColumnInfo(name = "following")
    val following: Boolean
)

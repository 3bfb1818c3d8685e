package com.callevik.attendee.features.tickets.local.dto

import androidx.room.ColumnInfo

/** The ticket holder, stored inside its ticket row. */
class AttendeeRoomDto(
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "email")
    val email: String
)

/*
 * Declares the Room database that holds the ticket feature's tables, one for each listed entity.
 * It exposes a single DAO for all of them. Room generates the concrete class, and TicketsBindings
 * builds it.
 */
package com.callevik.android.shared.bindings.tickets

import androidx.room.Database
import androidx.room.RoomDatabase

import com.callevik.attendee.features.tickets.local.datasources.OrdersDao
import com.callevik.attendee.features.tickets.local.dto.BarcodeRoomDto
import com.callevik.attendee.features.tickets.local.dto.EventRoomDto
import com.callevik.attendee.features.tickets.local.dto.OrderRoomDto
import com.callevik.attendee.features.tickets.local.dto.OrganizerRoomDto
import com.callevik.attendee.features.tickets.local.dto.PendingOrderDto
import com.callevik.attendee.features.tickets.local.dto.RefundRequestRoomDto
import com.callevik.attendee.features.tickets.local.dto.TicketRoomDto
import com.callevik.attendee.features.tickets.local.dto.VenueRoomDto

/**
 * Any schema change to a listed entity needs a higher version and a migration, or Room fails when
 * it opens an existing database.
 */
@Database(
    entities = [
        BarcodeRoomDto::class,
        EventRoomDto::class,
        OrderRoomDto::class,
        OrganizerRoomDto::class,
        PendingOrderDto::class,
        RefundRequestRoomDto::class,
        TicketRoomDto::class,
        VenueRoomDto::class
    ],
    version = 1,
    exportSchema = false,
)
internal abstract class OrdersDatabase : RoomDatabase() {
    abstract fun ordersDao(): OrdersDao
}

/*
 * Room result pairing a ticket with the barcodes whose ticket_id equals its id, empty when none.
 */
package com.callevik.attendee.features.tickets.local.dto

import androidx.room.Embedded
import androidx.room.Relation

class TicketWithBarcodes(
    @Embedded
    val ticket: TicketRoomDto,

    @Relation(
        parentColumn = "id",
        entityColumn = "ticket_id"
    )
    val barcodes: List<BarcodeRoomDto>
)

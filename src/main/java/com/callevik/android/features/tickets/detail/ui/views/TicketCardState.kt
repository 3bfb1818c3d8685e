/*
 * Describes a ticket card as either real content or a loading placeholder, and both carry the same
 * fields. Loading fills name, attendee and type with runs of 40, 20 and 15 spaces, so its text has
 * fixed lengths. Loading also uses a missing barcode, no seat and no-op listeners. Equality and
 * hashing look only at the class and the index.
 */
package com.callevik.android.features.tickets.detail.ui.views

import com.obvilio.tickets.detail.model.eventtickets.SeatAssignment
import com.callevik.android.features.tickets.detail.ui.model.BarcodeState
import com.callevik.android.ui.Placeholder

sealed class TicketCardState(
    val order: String,
    val name: String,
    val attendee: String,
    val type: String,
    val image: String,
    val index: Int,
    val total: Int,
    val barcode: BarcodeState,
    val assignedSeat: SeatAssignment,
    val listeners: TicketCardListeners
) {
    class Content(
        order: String,
        name: String,
        attendee: String,
        type: String,
        image: String,
        index: Int,
        total: Int,
        barcode: BarcodeState,
        assignedSeat: SeatAssignment,
        listeners: TicketCardListeners
    ): TicketCardState(
        order, name, attendee, type, image,
        index, total, barcode, assignedSeat, listeners
    )

    data object Loading : TicketCardState(
        order = "",
        name = " ".repeat(40),
        attendee = " ".repeat(20),
        type = " ".repeat(15),
        image = "",
        index = 0,
        total = 0,
        barcode = BarcodeState.Missing,
        assignedSeat = SeatAssignment.Unassigned,
        listeners = TicketCardListeners()
    ), Placeholder

    // Cards of the same class are identified by their index only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Content and Loading never equal each other, even at the same index, because their
        // runtime classes differ.
        if (javaClass != other?.javaClass) return false
        other as TicketCardState
        // So a Content whose name or barcode has changed still equals the older card at that
        // index.
        return index == other.index
    }

    override fun hashCode(): Int {
        // Matches equals; a Content at index 0 and Loading share a hash yet stay unequal.
        return index
    }
}

/*
 * Holds one ticket's order id, class, seat, attendee and barcode, with value equality over every
 * field except the seat.
 */
package com.obvilio.tickets.list.models

class Ticket(val orderId: String, val ticketClass: String, val seat: Seat, val attendee: Attendee, val barcode: Barcode) {
    /**
     * Seat is left out of equals and hashCode, so tickets differing only by seat are equal and
     * collapse to one in sets or distinct().
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Ticket::class.java) return false

        other as Ticket

        if (orderId != other.orderId) return false
        if (ticketClass != other.ticketClass) return false
        if (attendee != other.attendee) return false
        if (barcode != other.barcode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + ticketClass.hashCode()
        result = 31 * result + attendee.hashCode()
        result = 31 * result + barcode.hashCode()
        return result
    }
}

package com.obvilio.tickets.detail.model.eventtickets

/**
 * One ticket of an event: who holds it, its barcode, class and seat.
 */
class TicketAttendee(
    val attendeeId: String,
    private val firstName: String?,
    private val lastName: String?,
    val email: String?,
    private val barcode: String?,
    private val ticketClass: String?,
    private val isRefunded: Boolean,
    private val isInvalidated: Boolean,
    val orderId: String,
    private val seatAssignment: SeatAssignment,
    val ticketClassIsFree: Boolean,
) {
    val barcodeString: String? get() = barcode

    val ticketClassName: String? get() = ticketClass

    val assignedSeat: SeatAssignment get() = seatAssignment

    /** First and last name; the email when neither is given. */
    val displayName: String
        get() = listOfNotNull(firstName, lastName)
            .filter { it.isNotEmpty() }
            .joinToString(" ")
            .ifEmpty { email.orEmpty() }
            .trim()

    /** A refunded or invalidated ticket can't be refunded again. */
    fun canBeRefunded(): Boolean = !isRefunded && !isInvalidated
}

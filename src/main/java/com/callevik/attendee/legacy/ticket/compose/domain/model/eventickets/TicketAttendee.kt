/*
 * Holds one attendee's ticket data, builds a readable name from the name parts with the email as
 * fallback, and reports whether the ticket can still be refunded.
 */
package com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets

class TicketAttendee(
    val id: String,
    private val firstName: String?,
    private val lastName: String?,
    val email: String?,
    val barcodeString: String?,
    val ticketClassName: String?,
    private val isRefunded: Boolean,
    private val isCancelled: Boolean,
    val orderId: String,
    val ticketClassIsFree: Boolean
) {
    val displayName : String
        get() {
            val nameBuilder = StringBuilder()
            if (!firstName.isNullOrEmpty()) {
                nameBuilder
                    .append(firstName)
                    .append(" ")
            }
            if (!lastName.isNullOrEmpty()) {
                nameBuilder.append(lastName)
            }
            // The email is used only when neither name part was added.
            if (nameBuilder.isEmpty()) {
                nameBuilder.append(email)
            }
            // Trim drops the trailing space left when only the first name is set, e.g. "Ana "
            // becomes "Ana".
            return nameBuilder.toString().trim()
        }

    fun canBeRefunded(): Boolean = !isRefunded && !isCancelled
}

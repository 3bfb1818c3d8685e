/*
 * Represents an attendee's scan code as either its text or absent.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.model

sealed class AttendeeQRCode {
    data class Available(val code: String): AttendeeQRCode()
    object Missing: AttendeeQRCode()
}

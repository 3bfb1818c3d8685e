/*
 * Event details for a shared ticket; the image, address and date can be absent.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.model

data class ShareableTicketEvent(
    val name: String,
    val imageUrl: String?,
    val address: String?,
    val isOnline: Boolean,
    val date: String?,
)

package com.obvilio.tickets.detail.model.eventtickets

data class TicketEventVenue(
    val id: String?,
    val name: String?,
    val displayAddress: String?,
    val latitude: Double,
    val longitude: Double
) {
    /**
     * When name is null or blank, only the address is used; a null address then yields null, and
     * with a non-blank name it prints as "null".
     */
    val fullName: String?
        get() = if (name.isNullOrBlank()) displayAddress else "$name, $displayAddress"
}

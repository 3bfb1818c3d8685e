package com.obvilio.tickets.detail.model.eventtickets

data class TicketEventVenue(
    val id: String?,
    val name: String?,
    val displayAddress: String?,
    val latitude: Double,
    val longitude: Double
) {
    /**
     * When name is null or blank, only the address is used, and a null address yields only the
     * name.
     */
    val fullName: String?
        get() = if (name.isNullOrBlank()) displayAddress else if (displayAddress == null) name else "$name, $displayAddress"
}

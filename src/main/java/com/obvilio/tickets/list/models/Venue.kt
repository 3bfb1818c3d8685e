/*
 * Represents a venue as either absent or as names, display addresses and coordinates, with every
 * Info field optional through defaults.
 */
package com.obvilio.tickets.list.models

sealed class Venue {
    data object NoVenue : Venue()

    class Info(
        val id: String = "",
        val name: String = "",
        val displayAddress: String = "",
        val multilineDisplayAddress: String = "",
        val latitude: Double = 0.0,
        val longitude: Double = 0.0
    ) : Venue()
}

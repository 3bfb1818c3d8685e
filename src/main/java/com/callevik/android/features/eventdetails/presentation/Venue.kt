/*
 * Describes where an event takes place: no venue, a named place with an address, or online.
 */
package com.callevik.android.features.eventdetails.presentation

sealed class Venue {
    object NoVenue : Venue()
    class Onsite(val name: String, val address: String) : Venue()
    object Online : Venue()
}

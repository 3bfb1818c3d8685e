/*
 * Models an event's venue either as Info, with name, addresses, coordinates and region, or as
 * NoVenue.
 */
package com.callevik.android.features.eventdetails.domain.model

sealed class Venue {
    class Info(
        val id: String = "",
        val name: String = "",
        val displayAddress: String = "",
        val multilineDisplayAddress: String = "",
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val region: String = ""
    ) : Venue() {
        /**
         * Gives just the address when the name is blank or whitespace, so name "Hall" with address
         * "X" yields "Hall, X".
         */
        val fullDisplayString: String
            get() = if (name.isBlank()) {
                displayAddress
            } else {
                "$name, $displayAddress"
            }
    }

    object NoVenue : Venue()
}

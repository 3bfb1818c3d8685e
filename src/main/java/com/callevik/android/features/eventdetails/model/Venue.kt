/*
 * Represents an event's venue as either located info or no venue.
 */
package com.callevik.android.features.eventdetails.model

sealed class Venue {
    /**
     * Every field has an empty or zero default, so Info() builds a blank venue.
     */
    class Info(
        val id: String = "",
        val name: String = "",
        val displayAddress: String = "",
        val multilineDisplayAddress: String = "",
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val region: String = "",
    ) : Venue() {
        /**
         * A blank name, such as "  ", yields only the address; otherwise the result is, for
         * example, "Hall, 1 Main St".
         */
        val fullDisplayString: String
            get() = if (name.isBlank()) displayAddress else "$name, $displayAddress"
    }
    object NoVenue : Venue()
}

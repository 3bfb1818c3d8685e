package com.callevik.android.features.eventdetail.domain.model

import com.callevik.android.language.core.time.DateAndTime

sealed class Venue {
    /** The venue's id; only a venue with its details has one. */
    open val id: String get() = ""

    /** The venue's region; only a venue with its details has one. */
    open val region: String get() = ""

    data class Info(
        override val id: String = "",
        val name: String = "",
        val displayAddress: String = "",
        val city: String = "",
        val country: String = "",
        val multilineDisplayAddress: String = "",
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        override val region: String = "",
    ) : Venue() {
        /** The name and the address, the address alone when the venue has no name. */
        val fullDisplayString: String
            get() = if (name.isBlank()) address else "$name, $address"

        /** The one-line address, or the lines of the multi-line one joined when it has none. */
        val address: String
            get() = displayAddress.ifBlank { multilineDisplayAddress.replace("\n", ", ") }
    }

    data class Online(val start: DateAndTime) : Venue()

    data object ToBeAnnounced : Venue()

    data object NoVenue : Venue()
}

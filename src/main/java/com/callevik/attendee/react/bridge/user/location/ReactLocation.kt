/*
 * Models the location states exchanged with react-native: three data classes carry a name and
 * coordinates, each with a default locationType string, while Online and None carry no data.
 */
package com.callevik.attendee.react.bridge.user.location

/**
 * Simple sealed class used to define what is expected to be sent and received by react-native
 */
sealed class ReactLocation {
    data class CurrentLocation(
        val locationType: String = "gps",
        val id: String,
        val name: String,
        val latitude: Double? = null,
        val longitude: Double? = null,
    ) : ReactLocation()

    data class SelectedLocation(
        val locationType: String = "google_place_selection",
        val id: String,
        val name: String,
        val latitude: Double? = null,
        val longitude: Double? = null,
    ) : ReactLocation()

    /**
     * Unlike the other two data classes, Place has no id and requires both coordinates.
     */
    data class Place(
        val locationType: String = "unknown",
        val name: String,
        val latitude: Double,
        val longitude: Double,
    ) : ReactLocation()

    data object Online : ReactLocation()
    data object None : ReactLocation()
}

package com.callevik.android.features.truefeed.domain.model.common

/**
 * User selected location in the feed.
 */
sealed class TrueFeedUserSelectedLocation {
    /**
     * Region and coordinates are private and optional, so only id and name are readable.
     */
    data class CallevikLocation(
        val id: String,
        val name: String,
        private val region: String?,
        private val latitude: Double?,
        private val longitude: Double?,
    )

    /**
     * Represents a {CallevikLocation} location selected by the user.
     */
    data class Callevik(val location: CallevikLocation) : TrueFeedUserSelectedLocation()

    /**
     * Represents the current location of the user.
     */
    data class CurrentLocation(
        val location: CallevikLocation
    ) :
        TrueFeedUserSelectedLocation()

    /**
     * Represents a place selected by the user.
     */
    data class Place(
        val name: String,
        val latitude: Double,
        val longitude: Double
    ) : TrueFeedUserSelectedLocation()

    /**
     * Represents an online location selected by the user.
     */
    object Online : TrueFeedUserSelectedLocation()

    /**
     * The user did not select any location.
     */
    object None : TrueFeedUserSelectedLocation()
}

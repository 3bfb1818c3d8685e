/*
 * Models a user's location choice as five cases: current location, a Callevik location, a named
 * place with coordinates, online, or none.
 */
package com.callevik.shared.location.domain.model

sealed class UserSelectedLocation {
    data class CurrentLocation(val location: CallevikLocation) : UserSelectedLocation()

    data class Callevik(val location: CallevikLocation) : UserSelectedLocation()

    data class Place(val name: String, val latitude: Double, val longitude: Double) : UserSelectedLocation()

    /**
     * Not a subtype of the sealed class; it is the payload for the current-location and Callevik
     * cases, and its coordinates default to null.
     */
    data class CallevikLocation(
        val id: String,
        val name: String,
        val region: String?,
        val latitude: Double? = null,
        val longitude: Double? = null,
    )

    object Online : UserSelectedLocation()

    object None : UserSelectedLocation()
}

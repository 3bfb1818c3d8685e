/*
 * Lists the five kinds of search location a user can pick: none, online, a place with a name and
 * coordinates, or a CallevikLocation wrapped either as current location or as Callevik.
 */
package com.callevik.android.features.search.domain.model.location

sealed class SearchUserSelectedLocation {
    object None : SearchUserSelectedLocation()
    object Online : SearchUserSelectedLocation()
    class CurrentLocation(
        val location: CallevikLocation,
    ) : SearchUserSelectedLocation()

    class Place(
        val name: String,
        val latitude: Double,
        val longitude: Double,
    ) : SearchUserSelectedLocation()

    class Callevik(
        val location: CallevikLocation,
    ) : SearchUserSelectedLocation()

    /**
     * Coordinates default to null, so a location may carry only an id and a name.
     */
    class CallevikLocation(
        val id: String,
        val name: String,
        val region: String?,
        val latitude: Double? = null,
        val longitude: Double? = null,
    )
}

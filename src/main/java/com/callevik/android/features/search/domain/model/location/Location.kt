/*
 * Models where a search takes place: online, no location, a place with an id, or a place known
 * only by name, with optional coordinates.
 */
package com.callevik.android.features.search.domain.model.location

sealed class Location {
    data object Online : Location()
    data object None : Location()
    data class NamedLocation(
        val name: String,
        val id: String,
        val latitude: Double?,
        val longitude: Double?
    ) : Location()
    data class UnidentifiedLocation(
        val name: String,
        val latitude: Double? = null,
        val longitude: Double? = null
    ) : Location()
}

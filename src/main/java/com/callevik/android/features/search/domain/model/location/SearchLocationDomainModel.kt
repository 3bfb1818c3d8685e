package com.callevik.android.features.search.domain.model.location

/**
 * CallevikLocation does not extend this class; it is only wrapped by CurrentLocation and
 * Callevik.
 */
internal sealed class SearchLocationDomainModel {

    class CallevikLocation(
        val id: String,
        val name: String,
        val region: String?,
        val latitude: Double? = null,
        val longitude: Double? = null,
    )

    object None : SearchLocationDomainModel()

    object Online : SearchLocationDomainModel()

    class CurrentLocation(
        val location: CallevikLocation,
    ) : SearchLocationDomainModel()

    /**
     * A Place has coordinates but no location ID, unlike the Callevik-backed cases.
     */
    class Place(
        val name: String,
        val latitude: Double,
        val longitude: Double,
    ) : SearchLocationDomainModel()

    class Callevik(
        val location: CallevikLocation,
    ) : SearchLocationDomainModel()
}

package com.callevik.platform.models

sealed class NavigableVenue(
    val latitude: Double,
    val longitude: Double
) {
    /**
     * The mode is held only on Navigable, not on the base type.
     */
    class Navigable(
        latitude: Double,
        longitude: Double,
        val mode: NavigationMode
    ) : NavigableVenue(latitude, longitude)

    /**
     * A venue shown on the map by its name and place, with no route.
     */
    class Browsable(
        val name: String,
        latitude: Double,
        longitude: Double
    ) : NavigableVenue(latitude, longitude)
}

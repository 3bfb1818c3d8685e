package com.callevik.legacy.models.geo

import com.callevik.legacy.models.utilities.ApiContract

/**
 * Represents a hierarchy of places.
 */
@ApiContract
class PlacesFromHierarchy {
    /**
     * Throws on access if the response lacked places.
     */
    @ApiContract(required = true)
    private lateinit var places: List<PlaceFromHierarchy>

    // Prefers a locality, then a county, then a region.
    fun getSmallestRelevantPlace(): PlaceFromHierarchy? {
        // A locality anywhere in the list wins over any county; returns null when none of the
        // three types appear.
        return places.firstOrNull { it.placeType == "locality" }
            ?: places.firstOrNull { it.placeType == "county" }
            ?: places.firstOrNull { it.placeType == "region" }
    }
}

/*
 * Holds one level of a place hierarchy read from JSON, with its id, name, coordinates and place
 * type, all settable only inside the class.
 */
package com.callevik.legacy.models.geo

import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

/**
 * Represents a place as part of a place hierarchy.
 */
@ApiContract
class PlaceFromHierarchy {
    @ApiContract(required = true)
    lateinit var id: String
        private set

    /**
     * Coordinates default to 0.0, so an unset one reads as zero, while an unset lateinit string
     * throws instead.
     */
    @ApiContract(required = true)
    var latitude: Double = 0.0
        private set

    @ApiContract(required = true)
    var longitude: Double = 0.0
        private set

    @ApiContract(required = true)
    lateinit var name: String
        private set

    @ApiContract(required = true)
    @SerializedName("place_type")
    lateinit var placeType: String
        private set
}

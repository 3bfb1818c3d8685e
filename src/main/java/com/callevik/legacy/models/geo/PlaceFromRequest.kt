/*
 * Carries the coordinates of the place that an API request reports, and extends GsonParcelable
 * with a CREATOR field, following Android's Parcelable pattern. Both coordinates have private
 * setters, and equality, hashing and text form use both.
 */
package com.callevik.legacy.models.geo

import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable

/**
 * Represents the latitude and longitude of the place an API request reports.
 */
class PlaceFromRequest : GsonParcelable() {
    @Flatten("place::longitude")
    var longitude: Double = 0.0
        private set

    @Flatten("place::latitude")
    var latitude: Double = 0.0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceFromRequest) return false

        // Uses compareTo rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which agrees
        // with Double.hashCode.
        if (longitude.compareTo(other.longitude) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        return result
    }

    override fun toString(): String = "PlaceFromRequest(longitude=$longitude, latitude=$latitude)"


    companion object {
        @JvmField
        val CREATOR = GsonParcelable.Creator(PlaceFromRequest::class.java)
    }
}

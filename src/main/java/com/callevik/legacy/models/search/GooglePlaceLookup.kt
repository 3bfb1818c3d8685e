/*
 * Holds the result of resolving a place: an optional CallevikLocation plus an optional latitude
 * and longitude, each null when absent. Equality and hashing cover all three, and a null field
 * hashes as 0.
 */
package com.callevik.legacy.models.search

import com.google.gson.annotations.SerializedName

class GooglePlaceLookup(@SerializedName("place") val place: CallevikLocation? = null,
                        @SerializedName("latitude") val latitude: Double? = null,
                        @SerializedName("longitude") val longitude: Double? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GooglePlaceLookup) return false

        if (place != other.place) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    /**
     * With only a place set, the result is that place's hash times 961, since both null
     * coordinates add 0.
     */
    override fun hashCode(): Int {
        var result = place?.hashCode() ?: 0
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GooglePlaceLookup(place=$place, latitude=$latitude, longitude=$longitude)"
    }
}

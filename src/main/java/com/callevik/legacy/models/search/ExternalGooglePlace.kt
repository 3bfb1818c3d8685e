/*
 * Holds one external place record with its name, coordinates, type and id, each tagged with an
 * @Flatten path under place. Equality covers all five fields, while getters expose only four.
 */
package com.callevik.legacy.models.search

import com.callevik.legacy.models.network.Flatten

class ExternalGooglePlace {
    /**
     * Defaults are an empty string and 0.0 until a value is assigned.
     */
    @Flatten("place::name")
    private var name: String = ""

    @Flatten("place::longitude")
    private var longitude = 0.0

    @Flatten("place::latitude")
    private var latitude = 0.0

    @Flatten("place::place_type")
    private var placeType: String = ""

    @Flatten("place::id")
    private var placeId: String = ""

    fun getName(): String {
        return name
    }

    fun getLongitude(): Double {
        return longitude
    }

    fun getLatitude(): Double {
        return latitude
    }

    fun getPlaceId(): String {
        return placeId
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ExternalGooglePlace -> false
        name != other.name -> false
        // Double.compareTo counts NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Double.hashCode below, so equal places always hash alike.
        longitude.compareTo(other.longitude) != 0 -> false
        latitude.compareTo(other.latitude) != 0 -> false
        placeType != other.placeType -> false
        placeId != other.placeId -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        // placeType has no getter but still counts toward equality and the hash.
        result = 31 * result + placeType.hashCode()
        result = 31 * result + placeId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExternalGooglePlace(name=$name, longitude=$longitude, latitude=$latitude, placeType=$placeType, placeId=$placeId)"
    }
}

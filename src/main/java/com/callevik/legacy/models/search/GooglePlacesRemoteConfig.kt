/*
 * Carries remote settings for place search: a radius, a place type filter and two flags, each with
 * a default. equals, hashCode and toString cover all four fields, including the two private flags;
 * the second flag is read from the require_user_gps key.
 */
package com.callevik.legacy.models.search

import com.callevik.legacy.models.utilities.FirebaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that starts
 * from 50000, "(cities)", false and true. radius is the only nullable field, and a null radius
 * hashes as 0.
 */
@FirebaseModel(key = "google_places_config")
class GooglePlacesRemoteConfig(@SerializedName("radius") val radius: Long? = 50000L,
                               @SerializedName("place_type") val placeType: String = "(cities)",
                               @SerializedName("restrict_location") private val restrictLocation: Boolean = false,
                               @SerializedName("require_user_gps") private val askUserGps: Boolean = true) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GooglePlacesRemoteConfig) return false

        if (radius != other.radius) return false
        if (placeType != other.placeType) return false
        if (restrictLocation != other.restrictLocation) return false
        if (askUserGps != other.askUserGps) return false

        return true
    }

    override fun hashCode(): Int {
        var result = radius?.hashCode() ?: 0
        result = 31 * result + placeType.hashCode()
        result = 31 * result + restrictLocation.hashCode()
        result = 31 * result + askUserGps.hashCode()
        return result
    }

    override fun toString(): String {
        return "GooglePlacesRemoteConfig(radius=$radius, placeType=$placeType, restrictLocation=$restrictLocation, askUserGps=$askUserGps)"
    }
}

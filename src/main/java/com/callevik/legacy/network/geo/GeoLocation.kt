/*
 * Gson model of a location with a required full name and an optional abbreviation.
 */
package com.callevik.legacy.network.geo

import com.google.gson.annotations.SerializedName

data class GeoLocation(
    @SerializedName("full_name") val name: String,
    @SerializedName("suggested_abbreviation") val abbreviation: String?
)

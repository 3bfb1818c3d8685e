/*
 * Holds a venue's address, city, region and country strings, each empty by default, and reads
 * address from the JSON key name.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreloadedVenue(
    @Json(name = "name")
    val address: String = "",
    @Json(name = "city")
    val city: String = "",
    @Json(name = "region")
    val region: String = "",
    @Json(name = "country")
    val country: String = "",
)

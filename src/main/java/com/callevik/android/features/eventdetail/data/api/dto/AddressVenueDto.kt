/*
 * Venue address read by Moshi from snake_case keys. Coordinates and region are non-null, while the
 * display texts, city and country may be null.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json

class AddressVenueDto(
    @Json(name = "localized_address_display") val displayAddress: String?,
    @Json(name = "localized_multi_line_address_display") val multilineDisplayAddress: List<String>?,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "region") val region: String,
    @Json(name = "city") val city: String?,
    @Json(name = "country") val country: String?,
)

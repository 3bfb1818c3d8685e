package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Contains the address of the venue
 *
 * @param displayAddress Venue Address
 * @param multilineDisplayAddress Address, formatted for readability
 * @param latitude Venue Latitude
 * @param longitude Venue Longitude
 * @param region Region
 */
@JsonClass(generateAdapter = true)
class AddressVenueDto(
    @Json(name = "localized_address_display") val displayAddress: String?,
    @Json(name = "localized_multi_line_address_display") val multilineDisplayAddress: List<String>?,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "region") val region: String
)

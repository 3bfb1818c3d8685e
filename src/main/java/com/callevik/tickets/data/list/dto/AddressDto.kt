/*
 * Holds an address as Moshi reads it from the server's JSON, in one-line and multi-line display
 * forms, with coordinates and region.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the two display forms are nullable; Moshi's generated adapter rejects a missing or null
 * latitude, longitude or region.
 */
@JsonClass(generateAdapter = true)
class AddressDto(
    @Json(name = "localized_address_display")
    val displayAddress: String?,
    @Json(name = "localized_multi_line_address_display")
    val multilineDisplayAddress: List<String>?,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "region")
    val region: String,
)

/*
 * Holds one address read from JSON, with each property bound by @Json to its snake_case key;
 * latitude and longitude are kept as strings, and the multi-line display is a list of strings.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All eleven properties are non-null and have no defaults, so each key must be present and
 * non-null in the JSON.
 */
@JsonClass(generateAdapter = true)
class AddressDto(
    @Json(name = "localized_area_display")
    val localizedAreaDisplay: String,
    @Json(name = "country")
    val country: String,
    @Json(name = "localized_address_display")
    val localizedAddressDisplay: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "address_1")
    val address1: String,
    @Json(name = "localized_multi_line_address_display")
    val localizedMultiLineAddressDisplay: List<String>,
    @Json(name = "address_2")
    val address2: String,
    @Json(name = "latitude")
    val latitude: String,
    @Json(name = "region")
    val region: String,
    @Json(name = "postal_code")
    val postalCode: String,
    @Json(name = "longitude")
    val longitude: String,
)

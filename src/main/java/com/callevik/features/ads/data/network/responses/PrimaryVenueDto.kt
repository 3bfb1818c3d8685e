/*
 * Holds one venue object from a JSON response; only googlePlaceId may be null, and latitude and
 * longitude are kept as strings rather than numbers.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrimaryVenueDto(
    @Json(name = "address") val address: AddressDto,
    @Json(name = "user_id") val userId: String,
    @Json(name = "latitude") val latitude: String,
    @Json(name = "organizer_id") val organizerId: String,
    @Json(name = "name") val name: String,
    @Json(name = "google_place_id") val googlePlaceId: String?,
    @Json(name = "id") val id: String,
    @Json(name = "longitude") val longitude: String,
)

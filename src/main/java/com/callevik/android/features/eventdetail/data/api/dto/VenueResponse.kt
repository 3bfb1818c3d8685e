/*
 * Venue of a listing, with every field nullable. VenueAddressResponse nests under address and
 * keeps latitude and longitude as strings, unlike AddressVenueDto's doubles, so callers needing
 * numbers must parse them.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json

class VenueResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "address") val address: VenueAddressResponse?,
)

class VenueAddressResponse(
    @Json(name = "city") val city: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "region") val region: String?,
    @Json(name = "latitude") val latitude: String?,
    @Json(name = "longitude") val longitude: String?,
    @Json(name = "localizedMultiLineAddressDisplay") val localizedMultiLineAddressDisplay: List<String>?,
)

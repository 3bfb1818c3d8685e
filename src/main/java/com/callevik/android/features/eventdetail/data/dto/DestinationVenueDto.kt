package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DestinationVenueDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "address")
    val address: AddressVenueDto
) {

    /**
     * A null or blank name yields only the address display string, which may itself be null;
     * otherwise "name, address", e.g. "Hall, 1 Main St", or only the name when the address display string is null.
     */
    fun getFullDisplayString(): String? {
        return if (name.isNullOrBlank()) address.displayAddress
        else if (address.displayAddress == null) name
        else "${name}, ${address.displayAddress}"
    }
}

/*
 * Holds a venue's optional id and name plus a required AddressDto address, each parsed from the
 * JSON key of the same name.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VenueDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "address")
    val address: AddressDto
)

/*
 * Holds an organizer image's id and url, both required, read from keys of the same names.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizerImageResponse(
    @Json(name = "id") val id: String,
    @Json(name = "url") val url: String
)

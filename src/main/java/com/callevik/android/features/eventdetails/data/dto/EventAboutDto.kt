/*
 * Holds an event's about text, which Moshi reads from the required description key.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventAboutDto(
    @Json(name = "description")
    val description: String
)

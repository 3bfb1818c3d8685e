/*
 * Holds an event's digital content URL, which stays null when the key is missing or null.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventDigitalContentDto(
    @Json(name = "digital_content_url")
    val digitalContentUrl: String?
)

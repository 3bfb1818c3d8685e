/*
 * Wraps an event's digital content link, which the server may leave null.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DigitalContentDto(
    @Json(name = "digital_content_url")
    val url: String?,
)

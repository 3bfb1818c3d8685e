package com.callevik.attendee.react.bridge.tickets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * (moshi) JSON model to mirror Javascript module JSON model.
 */
@JsonClass(generateAdapter = true)
internal class AddToCalendarInfo(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "summary") val summary: String,
    @Json(name = "url") val url: String,
    @Json(name = "start") val start: String,
    @Json(name = "end") val end: String?,
    @Json(name = "venue") val venue: String?,
)

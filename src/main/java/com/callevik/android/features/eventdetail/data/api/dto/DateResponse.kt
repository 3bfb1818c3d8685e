/*
 * Holds one moment as UTC, timezone and local strings, all three required and non-null in JSON.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DateResponse(
    @Json(name = "utc") val utc: String,
    @Json(name = "timezone") val timezone: String,
    @Json(name = "local") val local: String,
)

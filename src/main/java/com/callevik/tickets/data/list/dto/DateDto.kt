/*
 * Holds a time as three strings read from JSON.
 */
package com.callevik.tickets.data.list.dto

import com.callevik.android.language.core.time.ZoneIdCompat
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@JsonClass(generateAdapter = true)
class DateDto(
    @Json(name = "timezone")
    val timezone: String,
    @Json(name = "local")
    val local: String,
    @Json(name = "utc")
    val utc: String,
) {
    /**
     * Uses only local and timezone, not utc: local must be ISO_LOCAL_DATE_TIME text, and the
     * result keeps that wall time and appends the zone's offset, such as +01:00.
     */
    fun toLocalizedDate(): String = ZonedDateTime
        .of(LocalDateTime.parse(local), ZoneIdCompat.of(timezone))
        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}

/*
 * Holds an event's time zone plus its local and UTC timestamps as raw strings, and formats the
 * local timestamp into separate date and time strings.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.callevik.legacy.common.utilities.parseLocalTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Locale

@JsonClass(generateAdapter = true)
data class EventDateDto(
    @Json(name = "timezone")
    val timeZone: String,
    @Json(name = "local")
    val local: String,
    @Json(name = "utc")
    val utc: String,
) {
    /**
     * Each call reparses local with parseLocalTime and formats it with Locale.US rather than the
     * device locale; HH gives a 24-hour hour.
     */
    fun getLocalDateString(): String =
        SimpleDateFormat(DATE_FORMAT, Locale.US).format(local.parseLocalTime())

    fun getLocalTimeString(): String =
        SimpleDateFormat(TIME_FORMAT, Locale.US).format(local.parseLocalTime())

    private companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
        private const val TIME_FORMAT = "HH:mm"
    }
}

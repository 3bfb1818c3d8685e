/*
 * Moshi adapter that maps a time zone ID string to a Calendar set to the current moment in that
 * zone, and back; the instant itself is never serialized.
 */
package com.callevik.android.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.util.Calendar
import java.util.TimeZone

class CalendarAdapter {

    @FromJson
    fun fromJson(value: String): Calendar {
        // Unknown IDs yield a GMT calendar rather than an error.
        return Calendar.getInstance(TimeZone.getTimeZone(value))
    }

    @ToJson
    fun toJson(value: Calendar): String {
        return value.timeZone.id
    }
}

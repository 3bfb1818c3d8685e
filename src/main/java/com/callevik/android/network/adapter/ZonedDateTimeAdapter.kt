package com.callevik.android.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime

/**
 * Reads and writes [ZonedDateTime] as its ISO-8601 text.
 */
class ZonedDateTimeAdapter {

    @FromJson
    fun fromJson(value: String): ZonedDateTime = ZonedDateTime.parse(value)

    @ToJson
    fun toJson(value: ZonedDateTime): String = value.toString()
}

package com.callevik.android.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime

/**
 * Reads and writes [LocalDateTime] as its ISO-8601 text.
 */
class LocalDateTimeAdapter {

    @FromJson
    fun fromJson(value: String): LocalDateTime = LocalDateTime.parse(value)

    @ToJson
    fun toJson(value: LocalDateTime): String = value.toString()
}

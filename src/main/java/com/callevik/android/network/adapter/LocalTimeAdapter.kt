package com.callevik.android.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalTime

/**
 * Reads and writes [LocalTime] as its ISO-8601 text.
 */
class LocalTimeAdapter {

    @FromJson
    fun fromJson(value: String): LocalTime = LocalTime.parse(value)

    @ToJson
    fun toJson(value: LocalTime): String = value.toString()
}

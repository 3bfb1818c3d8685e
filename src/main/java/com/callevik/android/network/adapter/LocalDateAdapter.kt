package com.callevik.android.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate

/**
 * Reads and writes [LocalDate] as its ISO-8601 text.
 */
class LocalDateAdapter {

    @FromJson
    fun fromJson(value: String): LocalDate = LocalDate.parse(value)

    @ToJson
    fun toJson(value: LocalDate): String = value.toString()
}

package com.callevik.android.network.adapter

import com.callevik.android.language.core.time.ZoneIdCompat
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZoneId

/**
 * Reads and writes a [ZoneId] as its id, e.g. `America/New_York`; an id the device's time zone
 * data does not know yet falls back through [ZoneIdCompat].
 */
class ZoneIdAdapter {

    @FromJson
    fun fromJson(value: String): ZoneId = ZoneIdCompat.of(value)

    @ToJson
    fun toJson(value: ZoneId): String = value.id
}

package com.callevik.android.network.config

import com.callevik.android.network.adapter.CalendarAdapter
import com.callevik.android.network.adapter.HexColorAdapter
import com.callevik.android.network.adapter.LocalDateAdapter
import com.callevik.android.network.adapter.LocalDateTimeAdapter
import com.callevik.android.network.adapter.LocalTimeAdapter
import com.callevik.android.network.adapter.ZoneIdAdapter
import com.callevik.android.network.adapter.ZonedDateTimeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The JSON set-up of the API: the date, time, zone, calendar and colour adapters, then the
 * generated adapters of the DTOs, with reflection last for the Kotlin classes that have none.
 */
object DeserializationConfig {

    fun moshi(): Moshi = Moshi.Builder()
        .add(ZonedDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(LocalDateTimeAdapter())
        .add(LocalTimeAdapter())
        .add(ZoneIdAdapter())
        .add(HexColorAdapter())
        .add(CalendarAdapter())
        .addLast(KotlinJsonAdapterFactory())
        .build()
}

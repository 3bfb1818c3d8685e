package com.callevik.android.network.adapter

import com.callevik.android.language.core.color.Color
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads and writes a [Color] as its hex text, e.g. `#FF0000`.
 */
class HexColorAdapter {

    @FromJson
    fun fromJson(value: String): Color = Color.Hex(value)

    @ToJson
    fun toJson(value: Color): String = value.toString()

    /** Fields declared as [Color.Hex] (e.g. the seasonal banner's colours) read the same strings. */
    @FromJson
    fun hexFromJson(value: String): Color.Hex = Color.Hex(value)

    @ToJson
    fun hexToJson(value: Color.Hex): String = value.toString()
}

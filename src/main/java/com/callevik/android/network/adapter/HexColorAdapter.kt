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
}

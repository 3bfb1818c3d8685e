/*
 * Converts RatingTotalCountDto to and from a JSON object whose only key is "display". fromJson
 * skips unknown keys and keeps the last "display" value it sees. It throws on an explicit null
 * right away and on a missing key after the object ends. toJson rejects a null top-level value and
 * writes the single field.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [RatingTotalCountDto].
 */
internal class RatingTotalCountDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<RatingTotalCountDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "display")

    /**
     * Capacity 31 is the exact length: "GeneratedJsonAdapter(" is 21 characters,
     * "RatingTotalCountDto" 19, ")" 1.
     */
    override fun toString(): String = buildString(21 + 19 + 1) {
        append("GeneratedJsonAdapter(").append("RatingTotalCountDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RatingTotalCountDto {
        var display: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> display = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display", reader)
            }
        }
        reader.endObject()
        // Built only after endObject so the check for a missing "display" sees the whole object.
        return RatingTotalCountDto(
            display = display ?: throw Util.missingProperty("display", "display", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RatingTotalCountDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        stringAdapter.toJson(writer, value_.display)
        writer.endObject()
    }
}

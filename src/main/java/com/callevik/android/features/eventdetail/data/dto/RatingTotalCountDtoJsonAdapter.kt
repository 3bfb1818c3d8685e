/*
 * Converts RatingTotalCountDto to and from a JSON object whose single required key is display.
 * Reading ignores other keys and throws on an explicit null. Once the object ends, it throws
 * missingProperty if display never appeared. Writing always emits display.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RatingTotalCountDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RatingTotalCountDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "display"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "display")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("RatingTotalCountDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RatingTotalCountDto {
        // Still null after the loop only when the key was absent, since a null value throws inside
        // the loop.
        var display: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> display = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object reaches here with display still null and throws.
        return RatingTotalCountDto(
            display = display ?: throw Util.missingProperty("display", "display", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RatingTotalCountDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        stringAdapter.toJson(writer, value_.display)
        writer.endObject()
    }
}

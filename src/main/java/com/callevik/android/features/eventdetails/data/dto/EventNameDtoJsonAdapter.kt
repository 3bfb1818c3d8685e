/*
 * Maps a JSON object with one required "text" key to EventNameDto and back. It follows the same
 * pattern as the listing adapter: collect values while reading, then construct the DTO once the
 * object is closed.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class EventNameDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventNameDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): EventNameDto {
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null text fails immediately, an absent one fails after the object closes, and
                // any other key is skipped.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return EventNameDto(
            text = text ?: throw Util.missingProperty("text", "text", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventNameDto?) {
        // A null EventNameDto cannot be written unless the adapter is wrapped with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text").also { stringAdapter.toJson(writer, value_.text) }
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the length of the result: 21 characters of the prefix, 12 of "EventNameDto" and 1
        // for the parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("EventNameDto")
            append(')')
        }
    }
}

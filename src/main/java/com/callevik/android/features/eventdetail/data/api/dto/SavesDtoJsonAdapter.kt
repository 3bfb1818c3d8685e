/*
 * Converts SavesDto to and from a one-key JSON object. fromJson loops over the keys, stores
 * saved_by_you, and skips every other key. It fails if the flag is null or never appears. toJson
 * writes the flag under its snake_case key.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SavesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SavesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("saved_by_you")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "savedByYou")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SavesDto)"
    }

    override fun fromJson(reader: JsonReader): SavesDto {
        var savedByYou: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error gets the Kotlin name and the JSON key separately, so the message can
                // name both savedByYou and saved_by_you.
                0 -> savedByYou = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savedByYou",
                    "saved_by_you", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} this throws missingProperty, because the flag has no default.
        return SavesDto(
            savedByYou = savedByYou ?: throw Util.missingProperty("savedByYou", "saved_by_you", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SavesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON key is written, not the Kotlin property name, so output round-trips through
        // fromJson.
        writer.name("saved_by_you")
        booleanAdapter.toJson(writer, value_.savedByYou)
        writer.endObject()
    }
}

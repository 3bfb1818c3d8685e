/*
 * Converts SavesDto to and from a JSON object with one required boolean, "saved_by_you". fromJson
 * scans the keys and keeps the matched value in a nullable local. It builds the DTO after the
 * object closes, and toJson writes the single key back.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class SavesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavesDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("saved_by_you")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "savedByYou")

    override fun toString(): String = "GeneratedJsonAdapter(SavesDto)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SavesDto {
        reader.beginObject()
        // The local is nullable so that an absent key can be told apart from a present false.
        var savedByYou: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> savedByYou = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("savedByYou", "saved_by_you", reader)
                else -> {
                    // Unmatched keys are skipped along with their values, so
                    // {"saved_by_you":true,"count":3} gives savedByYou = true.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "saved_by_you" fails here, after endObject, and the error reports both the
        // Kotlin name savedByYou and the JSON key.
        return SavesDto(savedByYou = savedByYou ?: throw Util.missingProperty("savedByYou", "saved_by_you", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SavesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("saved_by_you")
        booleanAdapter.toJson(writer, value_.savedByYou)
        writer.endObject()
    }
}

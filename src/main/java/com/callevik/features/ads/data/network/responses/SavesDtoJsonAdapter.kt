/*
 * Reads and writes the one-field saves object for Moshi, failing when saved_by_you is missing or
 * null and skipping any other keys.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes [SavesDto] (the adapter Moshi looks up for the class). */
class SavesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SavesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("saved_by_you")
    /**
     * Boxed Boolean adapter, so a JSON null comes back as null and reaches the unexpectedNull
     * check instead of becoming false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet())

    /**
     * e.g. {"saved_by_you": true, "count": 3} gives savedByYou true with count skipped; {} throws
     * missingProperty because the local is still null at the end.
     */
    override fun fromJson(reader: JsonReader): SavesDto {
        var savedByYou: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { savedByYou = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savedByYou", "saved_by_you", reader) }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SavesDto(
            savedByYou = savedByYou ?: throw Util.missingProperty("savedByYou", "saved_by_you", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SavesDto?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("saved_by_you")
        booleanAdapter.toJson(writer, value.savedByYou)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SavesDto)"
}

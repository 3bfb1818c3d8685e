/*
 * Converts Saves to and from a JSON object whose only known key is "saved_by_you", and skips any
 * other key while reading.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavesJsonAdapter(moshi: Moshi) : JsonAdapter<Saves>() {
    private val options: JsonReader.Options = JsonReader.Options.of("saved_by_you")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "savedByYou")

    override fun toString(): String = "GeneratedJsonAdapter(Saves)"

    /**
     * The flag is required: an explicit JSON null throws unexpectedNull during the loop, and an
     * absent key throws missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): Saves {
        var savedByYou: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key appears twice, the later value overwrites the earlier one.
                0 -> savedByYou = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savedByYou", "saved_by_you", reader)
            }
        }
        reader.endObject()
        return Saves(savedByYou = savedByYou ?: throw Util.missingProperty("savedByYou", "saved_by_you", reader))
    }

    /**
     * Always writes the key, and rejects a null Saves with NullPointerException unless the adapter
     * is wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Saves?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("saved_by_you")
        booleanAdapter.toJson(writer, value.savedByYou)
        writer.endObject()
    }
}

/*
 * Reads and writes CallevikEventDto as a JSON object whose only known key is is_free, handing the
 * boolean itself to Moshi's primitive Boolean adapter.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for CallevikEventDto, with a single required boolean.
 */
@Suppress("unused", "inlineClass")
class CallevikEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CallevikEventDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_free",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isFree",
    )

    override fun toString() = buildString(40) {
        append("GeneratedJsonAdapter(").append("CallevikEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CallevikEventDto {
        // Stays null until is_free is read; if the key never appears, the constructor call below
        // turns that into a missing-property error.
        var isFree: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key is skipped along with its value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A literal JSON null throws here at once rather than leaving isFree unset; a
                    // repeated key keeps the last value read.
                    isFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isFree",
                        "is_free",
                        reader,
                    )
                }

                else -> {}
            }
        }
        reader.endObject()
        return CallevikEventDto(
            isFree = isFree ?: throw Util.missingProperty("isFree", "is_free", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CallevikEventDto?) {
        // Throws on null input instead of writing JSON null; wrapping the adapter with nullSafe()
        // allows nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_free")
        booleanAdapter.toJson(writer, value.isFree)
        writer.endObject()
    }
}

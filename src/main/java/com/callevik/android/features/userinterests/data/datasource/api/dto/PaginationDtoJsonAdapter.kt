/*
 * Reads and writes PaginationDto as a JSON object with a single continuation member, using a
 * nullable String adapter from the supplied Moshi for its value. While reading, the continuation
 * starts as null, so a missing or null member gives a null cursor, and unknown members are
 * skipped. While writing, the continuation name is followed by its value.
 */
package com.callevik.android.features.userinterests.data.datasource.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaginationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaginationDto>() {
    /**
     * Index 0 in these options selects the continuation branch in fromJson, and selectName returns
     * -1 for any other name.
     */
    private val options = JsonReader.Options.of(
        "continuation",
    )
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "continuation",
    )

    override fun toString() = "GeneratedJsonAdapter(${"PaginationDto"})"

    override fun fromJson(reader: JsonReader): PaginationDto {
        // Stays null when the member is absent, so an empty object still builds a PaginationDto.
        var continuation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> continuation = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaginationDto(
            continuation = continuation,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaginationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("continuation")
        nullableStringAdapter.toJson(writer, value_.continuation)
        writer.endObject()
    }
}

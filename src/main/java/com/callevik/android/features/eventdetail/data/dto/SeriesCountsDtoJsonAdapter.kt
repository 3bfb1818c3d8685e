/*
 * Converts SeriesCountsDto to and from a JSON object with one optional integer, "current_future".
 * This adapter has no null or missing-key checks, so any object parses, even {}.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class SeriesCountsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeriesCountsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("current_future")

    /**
     * javaObjectType asks for the boxed Integer type, whose adapter can yield null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "currentFuture")

    override fun toString(): String = "GeneratedJsonAdapter(SeriesCountsDto)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SeriesCountsDto {
        reader.beginObject()
        var currentFuture: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or a repeated key simply overwrites the local, so the last value
                // read wins.
                0 -> currentFuture = nullableIntAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SeriesCountsDto(currentFuture = currentFuture)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SeriesCountsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_future")
        // The key is written before the value even when currentFuture is null, and the nullable
        // adapter then writes a JSON null.
        nullableIntAdapter.toJson(writer, value_.currentFuture)
        writer.endObject()
    }
}

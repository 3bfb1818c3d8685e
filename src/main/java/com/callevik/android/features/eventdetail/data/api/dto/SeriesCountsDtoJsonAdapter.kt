/*
 * Converts SeriesCountsDto to and from a one-key JSON object. Its only field is nullable, so
 * fromJson never throws for a missing or null value, and Util is not needed. Unknown keys are
 * skipped. toJson writes current_future even when it is null, subject to the writer's null
 * handling.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SeriesCountsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeriesCountsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("current_future")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "currentFuture")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SeriesCountsDto)"
    }

    override fun fromJson(reader: JsonReader): SeriesCountsDto {
        var currentFuture: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value is stored as is; with repeated keys, the last one wins.
                0 -> currentFuture = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} this returns an object whose currentFuture is null instead of failing.
        return SeriesCountsDto(
            currentFuture = currentFuture
        )
    }

    override fun toJson(writer: JsonWriter, value_: SeriesCountsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_future")
        // The boxed Int adapter accepts null here, unlike a primitive Int adapter.
        nullableIntAdapter.toJson(writer, value_.currentFuture)
        writer.endObject()
    }
}

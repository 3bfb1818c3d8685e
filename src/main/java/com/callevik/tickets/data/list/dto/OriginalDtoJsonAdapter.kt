/*
 * Moshi adapter that streams an OriginalDto in and out of JSON by hand: fromJson walks the
 * object's keys and keeps only url, and toJson writes url back, null included.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes [OriginalDto] (the adapter Moshi looks up for the class). */
class OriginalDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OriginalDto>() {
    /**
     * selectName matches each key against this pre-encoded list; index 0 is url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet())

    override fun fromJson(reader: JsonReader): OriginalDto {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { url = nullableStringAdapter.fromJson(reader) }
                else -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing or null url leaves the local null, so an empty object reads as OriginalDto(url
        // = null).
        return OriginalDto(
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter, value: OriginalDto?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OriginalDto)"
}

/*
 * Maps AvailabilityResponse to and from a two-key JSON object with Moshi, using one primitive
 * boolean adapter for both keys. Reading matches keys by index, skips unknown ones and requires
 * both flags: a JSON null fails at once, and an absent key fails after the object ends. Writing
 * emits isAvailable, then isDegraded.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ktlint", "detekt")
class AvailabilityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityResponse>() {

    /**
     * Index 0 is isAvailable and 1 is isDegraded, matching the when branches below; any other key
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isAvailable", "isDegraded")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAvailable")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AvailabilityResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): AvailabilityResponse {
        reader.beginObject()
        // Nullable locals tell an absent key apart from false, so a missing flag is reported
        // instead of defaulting to false.
        var isAvailable: Boolean? = null
        var isDegraded: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAvailable", "isAvailable", reader
                    )
                }

                1 -> {
                    isDegraded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isDegraded", "isDegraded", reader
                    )
                }

                -1 -> {
                    // Skipping both the name and the value keeps the reader on the next key, even
                    // past nested values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvailabilityResponse(
            isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "isAvailable", reader),
            isDegraded = isDegraded ?: throw Util.missingProperty("isDegraded", "isDegraded", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailabilityResponse?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value_.isAvailable)
        writer.name("isDegraded")
        booleanAdapter.toJson(writer, value_.isDegraded)
        writer.endObject()
    }
}

/*
 * Converts NonceDto to and from JSON by hand, using Moshi's streaming reader and writer. The
 * string value itself is handled by the String adapter obtained from Moshi. Reading requires an
 * object with a non-null nonce and ignores any other keys. Writing emits a single nonce field.
 */
package com.callevik.android.integrity.data.datasource.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NonceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NonceDto>() {

    private val options = JsonReader.Options.of("nonce")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nonce")

    override fun toString(): String = buildString(capacity = 30) { append("GeneratedJsonAdapter(").append("NonceDto").append(')') }

    override fun fromJson(reader: JsonReader): NonceDto {
        var nonce: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "nonce", the only option, and -1 for any other key, whose
            // name and value are then skipped.
            when (reader.selectName(options)) {
                // If "nonce" appears twice, the later value overwrites the earlier one.
                0 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "nonce", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing key fails here, while an explicit null value has already failed inside the
        // loop.
        return NonceDto(
            nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NonceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nonce")
        stringAdapter.toJson(writer, value_.nonce)
        writer.endObject()
    }
}

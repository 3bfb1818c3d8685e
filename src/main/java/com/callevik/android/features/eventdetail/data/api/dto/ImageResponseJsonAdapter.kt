/*
 * Maps ImageResponse to and from a JSON object with four required string keys, all routed through
 * a single String adapter fetched from Moshi at construction. fromJson fills locals by key index
 * and checks for absent keys only after endObject, while toJson writes the keys in the same order
 * as the options table.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResponse>() {
    /**
     * Index order here must match the 0 to 3 branches in fromJson.
     */
    private val options = JsonReader.Options.of("id", "originalUrl", "square1080Url", "landscape1080Url")
    /**
     * The name argument is id, but this adapter is reused for every field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("ImageResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ImageResponse {
        var id: String? = null
        var originalUrl: String? = null
        var square1080Url: String? = null
        var landscape1080Url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null on any of the four keys fails at once with that property name, and a
                // repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> originalUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("originalUrl", "originalUrl", reader)
                2 -> square1080Url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("square1080Url", "square1080Url", reader)
                3 -> landscape1080Url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("landscape1080Url", "landscape1080Url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties are checked in declaration order, so when several are absent the error names
        // the first, e.g. missing id and originalUrl reports id.
        return ImageResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            originalUrl = originalUrl ?: throw Util.missingProperty(
                "originalUrl", "originalUrl",
                reader
            ),
            square1080Url = square1080Url ?: throw Util.missingProperty(
                "square1080Url", "square1080Url",
                reader
            ),
            landscape1080Url = landscape1080Url ?: throw Util.missingProperty(
                "landscape1080Url",
                "landscape1080Url", reader
            )
        )
    }

    /**
     * Null input throws rather than writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ImageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("originalUrl")
        stringAdapter.toJson(writer, value_.originalUrl)
        writer.name("square1080Url")
        stringAdapter.toJson(writer, value_.square1080Url)
        writer.name("landscape1080Url")
        stringAdapter.toJson(writer, value_.landscape1080Url)
        writer.endObject()
    }
}

/*
 * Reads and writes the JSON object behind ImageResourceDto with Moshi. The keys "url" and
 * "edge_color" are matched against a prebuilt options table, and each value is handed to a String
 * adapter that is fetched once from the Moshi instance. Reading needs a non-null url and leaves
 * edgeColor null when that key is absent. Writing emits both keys every time.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ImageResourceDto].
 */
class ImageResourceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResourceDto>() {
    private val options = JsonReader.Options.of("url", "edge_color")

    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableStringAdapter = moshi.adapter(
        String::class.java,
        emptySet(),
        "edgeColor"
    )

    override fun fromJson(reader: JsonReader): ImageResourceDto {
        var url: String? = null
        var edgeColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for url fails here with unexpectedNull, while a missing
                // url key fails later with missingProperty. If a key repeats, the later value
                // overwrites the earlier one.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url",
                    "url",
                    reader
                )
                1 -> edgeColor = nullableStringAdapter.fromJson(reader)
                else -> {
                    // When selectName returns -1 the unknown name is still pending, so skipName
                    // consumes it first and skipValue then drops its whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageResourceDto(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            edgeColor = edgeColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageResourceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return with(writer) {
            beginObject()
            name("url")
            stringAdapter.toJson(writer, value_.url)
            name("edge_color")
            nullableStringAdapter.toJson(writer, value_.edgeColor)
            endObject()
        }
    }

    override fun toString(): String {
        // The capacity 38 is exactly the length of "GeneratedJsonAdapter(ImageResourceDto)": 21 +
        // 16 + 1 characters.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("ImageResourceDto").append(')')
        return sb.toString()
    }
}

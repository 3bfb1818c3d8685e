/*
 * Reads and writes ImageResourceDto as a JSON object with keys url and edge_color. fromJson reads
 * the object in one pass, collecting values in locals before building the DTO, and toJson writes
 * both keys in a fixed order.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageResourceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageResourceDto>() {
    /**
     * The key order sets the index that selectName returns: 0 is url and 1 is edge_color. The when
     * branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "edge_color")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "edgeColor")

    override fun toString(): String = "GeneratedJsonAdapter(ImageResourceDto)"

    @Suppress("VariableNaming")
    override fun fromJson(reader: JsonReader): ImageResourceDto {
        var url_: String? = null
        var edgeColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for keys not in options, so unknown keys are skipped
                    // with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for url is rejected here. If url appears twice, the last value
                    // wins.
                    url_ =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }

                1 -> {
                    edgeColor = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // If url never appeared, this throws only after the whole object is read. edgeColor may
        // stay null.
        return ImageResourceDto(
            url = url_ ?: throw Util.missingProperty("url", "url", reader),
            edgeColor = edgeColor,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ImageResourceDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("edge_color")
        nullableStringAdapter.toJson(writer, value_.edgeColor)
        writer.endObject()
    }
}

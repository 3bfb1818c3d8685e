/*
 * Converts between Image and a JSON object with "url" and "edge_color". The URL goes through a
 * non-null String adapter and must be present. The edge color uses a nullable adapter, so omitting
 * it or sending null both leave it null. Unknown keys are skipped, and toJson writes both keys in
 * a fixed order.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "edge_color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "url")

    /**
     * Being nullable, this adapter passes a JSON null through instead of throwing, which is why
     * edgeColor needs no null check below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "edgeColor")

    override fun toString(): String = "GeneratedJsonAdapter(Image)"

    override fun fromJson(reader: JsonReader): Image {
        reader.beginObject()
        var url: String? = null
        // Stays null when "edge_color" never appears, matching the nullable constructor parameter.
        var edgeColor: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> edgeColor = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Image(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            edgeColor = edgeColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("edge_color")
        nullableStringAdapter.toJson(writer, value_.edgeColor)
        writer.endObject()
    }
}

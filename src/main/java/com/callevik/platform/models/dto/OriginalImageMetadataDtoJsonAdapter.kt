/*
 * Turns the url, width and height of the uncropped image's JSON object into an
 * OriginalImageMetadataDto and back. All three fields are nullable, so fromJson never throws for a
 * missing or null key. It keeps whichever known keys it finds and builds the DTO after endObject.
 * toJson writes the three keys in the order of the options table.
 */
package com.callevik.platform.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes [OriginalImageMetadataDto] (the adapter Moshi looks up for the class). */
class OriginalImageMetadataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OriginalImageMetadataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "width", "height")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet())
    /**
     * The boxed Integer type is used, so a null width or height stays null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet())

    override fun fromJson(reader: JsonReader): OriginalImageMetadataDto {
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branches 0, 1 and 2 follow the order in options. An unknown key is skipped along
            // with its value, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> { url = nullableStringAdapter.fromJson(reader) }
                1 -> { width = nullableIntAdapter.fromJson(reader) }
                2 -> { height = nullableIntAdapter.fromJson(reader) }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"width":800} gives url null, width 800 and height null.
        return OriginalImageMetadataDto(
            url = url,
            width = width,
            height = height,
        )
    }

    override fun toJson(writer: JsonWriter, value: OriginalImageMetadataDto?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OriginalImageMetadataDto)"
}

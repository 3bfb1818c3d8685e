/*
 * Converts an image JSON object to an ImageDto and back. The only recognised key is original,
 * whose value is delegated to the OriginalDto adapter. Nothing here is required, so a missing or
 * null original raises no error, and any other key is skipped.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("original")

    private val nullableOriginalDtoAdapter: JsonAdapter<OriginalDto?> =
        moshi.adapter(OriginalDto::class.java, emptySet(), "original")

    /**
     * 30 is the exact length of GeneratedJsonAdapter(ImageDto).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ImageDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ImageDto {
        var original: OriginalDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated original key overwrites the earlier value, and an empty object {}
                // yields ImageDto(null).
                0 -> original = nullableOriginalDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageDto(original)
    }

    override fun toJson(writer: JsonWriter, value_: ImageDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the original key even when its value is null; a null ImageDto itself is refused
        // above and must go through nullSafe.
        writer.beginObject()
        writer.name("original")
        nullableOriginalDtoAdapter.toJson(writer, value_.original)
        writer.endObject()
    }
}

/*
 * Reads and writes a CarouselImageDto as a JSON object with a single "image" key, and hands the
 * nested value to Moshi's adapter for ImageResourceDto. fromJson walks every key and keeps the
 * last "image" value it reads. It then fails if no image was seen. toJson rejects a null value and
 * writes just that one key.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarouselImageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselImageDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image")
    
    private val imageResourceDtoAdapter: JsonAdapter<ImageResourceDto> =
        moshi.adapter(ImageResourceDto::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): CarouselImageDto {
        var image: ImageResourceDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "image" throws here at once, rather than being treated
                // like a missing key.
                0 -> image = imageResourceDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    // Any other key is skipped together with its value, so extra fields in the
                    // object don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarouselImageDto(
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarouselImageDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageResourceDtoAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CarouselImageDto").append(')')
    }
}

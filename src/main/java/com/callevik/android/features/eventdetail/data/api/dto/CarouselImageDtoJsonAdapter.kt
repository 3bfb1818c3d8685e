/*
 * Converts CarouselImageDto to and from a JSON object whose one required "image" key is passed to
 * Moshi's ImageResourceDto adapter. fromJson walks the object's keys and keeps the image in a
 * local. It builds the DTO only after endObject, so a missing or null image fails with an error
 * that carries the reader's path. toJson writes the same single key back.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CarouselImageDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarouselImageDto>() {
    /**
     * Index 0 in this list is the when branch that reads image; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image")

    private val imageResourceDtoAdapter: JsonAdapter<ImageResourceDto> =
        moshi.adapter<ImageResourceDto>(
            ImageResourceDto::class.java,
            emptySet(),
            "image",
        )

    /**
     * Sizes the builder to the 38 characters of the finished text before appending the same parts.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CarouselImageDto)".length.let {
        StringBuilder(it).apply {
            append("GeneratedJsonAdapter").append('(').append("CarouselImageDto").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): CarouselImageDto {
        var image: ImageResourceDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    image = imageResourceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only once the whole object is read, so the key may appear anywhere among others;
        // a repeated key keeps its last value.
        return CarouselImageDto(image = image ?: throw Util.missingProperty("image", "image", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CarouselImageDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageResourceDtoAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}

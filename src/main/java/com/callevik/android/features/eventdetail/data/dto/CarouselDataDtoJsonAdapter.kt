/*
 * A Moshi adapter for CarouselDataDto, whose only key is "slides". The list is decoded by a
 * List<CarouselImageDto> adapter obtained from Moshi at construction. Each slide therefore goes
 * through whatever adapter Moshi has registered for CarouselImageDto.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CarouselDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarouselDataDto>() {
    /**
     * Index 0 here corresponds to the single named branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slides")

    private val listOfCarouselImageDtoAdapter: JsonAdapter<List<CarouselImageDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CarouselImageDto::class.java),
                emptySet(), "slides")

    override fun toString(): String = """GeneratedJsonAdapter(${"CarouselDataDto"})"""

    override fun fromJson(reader: JsonReader): CarouselDataDto {
        var slides: List<CarouselImageDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "slides" and a missing one both throw, so an empty array is the only
                // accepted way to send no slides.
                0 -> slides = listOfCarouselImageDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("slides", "slides", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarouselDataDto(
            slides = slides ?: throw Util.missingProperty("slides", "slides", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarouselDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slides")
        // The same list adapter writes the slides back, so serialisation mirrors how fromJson
        // decodes them.
        listOfCarouselImageDtoAdapter.toJson(writer, value_.slides)
        writer.endObject()
    }
}

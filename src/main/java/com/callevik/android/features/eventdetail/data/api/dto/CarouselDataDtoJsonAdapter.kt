/*
 * Reads and writes CarouselDataDto as a JSON object with a single slides array, using a list
 * adapter for CarouselImageDto built once from Moshi. Unknown keys are skipped, and slides must be
 * present and non-null or reading fails.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CarouselDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarouselDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slides")


            /**
             * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
             * List<CarouselImageDto> rather than a raw List.
             */
            private val listOfCarouselImageDtoAdapter: JsonAdapter<List<CarouselImageDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CarouselImageDto::class.java), emptySet(), "slides")


    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("CarouselDataDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CarouselDataDto {
        var slides: List<CarouselImageDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->  {
                    slides = listOfCarouselImageDtoAdapter.fromJson(reader)
                    // An explicit null array fails here; an empty array is accepted and yields an
                    // empty list.
                    if (slides == null) {
                        throw Util.unexpectedNull("slides", "slides", reader)
                    }

                }
            }
        }
        reader.endObject()
        // A missing slides key is only known after endObject, so it is reported here as a missing
        // property.
        return CarouselDataDto(
                slides = slides ?: throw Util.missingProperty("slides", "slides", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarouselDataDto?) {
        // Null values are refused; wrap with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slides")
        listOfCarouselImageDtoAdapter.toJson(writer, value.slides)
        writer.endObject()
    }
}

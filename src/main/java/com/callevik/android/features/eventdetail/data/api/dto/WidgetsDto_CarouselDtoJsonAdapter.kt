/*
 * Reads and writes WidgetsDto.CarouselDto as a JSON object with the keys "data" and
 * "resource_url". Each value is handed to an adapter for CarouselDataDto or ResourceUrlDto, taken
 * from the Moshi instance given to the constructor. fromJson collects the fields in any order into
 * locals and builds the object only after the closing brace, so a JSON null and a missing key each
 * throw, with different errors. toJson writes both keys in a fixed order.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("PropertyName")
internal class WidgetsDto_CarouselDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetsDto.CarouselDto>() {
    /**
     * selectName returns the index in this list, so 0 is "data", 1 is "resource_url" and -1 is any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "resource_url")

    private val carouselDataDtoAdapter: JsonAdapter<CarouselDataDto> =
        moshi.adapter(CarouselDataDto::class.java, emptySet(), "data")

    private val resourceUrlDtoAdapter: JsonAdapter<ResourceUrlDto> =
        moshi.adapter(ResourceUrlDto::class.java, emptySet(), "urls")

    /**
     * Capacity 44 is the exact result length: 21 for "GeneratedJsonAdapter(", 22 for
     * "WidgetsDto.CarouselDto" and 1 for the closing paren.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WidgetsDto.CarouselDto").append(')')
    }

    override fun fromJson(reader: JsonReader): WidgetsDto.CarouselDto {
        var data_: CarouselDataDto? = null
        var urls: ResourceUrlDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = carouselDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }

                1 -> {
                    urls = resourceUrlDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls", "resource_url", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WidgetsDto.CarouselDto(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            urls = urls ?: throw Util.missingProperty("urls", "resource_url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WidgetsDto.CarouselDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        carouselDataDtoAdapter.toJson(writer, value_.data)
        writer.name("resource_url")
        resourceUrlDtoAdapter.toJson(writer, value_.urls)
        writer.endObject()
    }
}

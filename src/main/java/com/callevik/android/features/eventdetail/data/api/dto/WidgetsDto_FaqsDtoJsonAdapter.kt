/*
 * Converts WidgetsDto.FaqsDto to and from a JSON object holding "data" and "resource_url". The
 * FaqsDataDto and ResourceUrlDto values go to adapters looked up once from the supplied Moshi. On
 * read, unknown keys are skipped with their whole value, a repeated key keeps its last value, and
 * both fields are required and non-null. Writing needs a non-null value and emits both keys.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("PropertyName")
internal class WidgetsDto_FaqsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetsDto.FaqsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "resource_url")

    private val nullableFaqsDataDtoAdapter: JsonAdapter<FaqsDataDto> =
        moshi.adapter(FaqsDataDto::class.java, emptySet(), "data")

    private val nullableResourceUrlDtoAdapter: JsonAdapter<ResourceUrlDto> =
        moshi.adapter(ResourceUrlDto::class.java, emptySet(), "urls")

    /**
     * 40 characters fit the result exactly: 21 for "GeneratedJsonAdapter(", 18 for
     * "WidgetsDto.FaqsDto" and 1 for the closing paren.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WidgetsDto.FaqsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): WidgetsDto.FaqsDto {
        var data_: FaqsDataDto? = null
        var urls: ResourceUrlDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = nullableFaqsDataDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }

                1 -> {
                    urls = nullableResourceUrlDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("urls", "resource_url", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The null checks below run only after endObject. For an object holding only "data", the
        // whole object is consumed before missingProperty reports urls/resource_url.
        return WidgetsDto.FaqsDto(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            urls = urls ?: throw Util.missingProperty("urls", "resource_url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WidgetsDto.FaqsDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        nullableFaqsDataDtoAdapter.toJson(writer, value_.data)
        writer.name("resource_url")
        nullableResourceUrlDtoAdapter.toJson(writer, value_.urls)
        writer.endObject()
    }
}

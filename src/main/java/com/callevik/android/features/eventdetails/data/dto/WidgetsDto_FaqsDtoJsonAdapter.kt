/*
 * Reads and writes the JSON object for a FAQ widget, mapping the keys "data" and "resource_url"
 * onto the properties data and urls. Decoding hands each value to a nested adapter taken from the
 * Moshi instance. The object is built only after the whole JSON object has been consumed, so both
 * keys are required and neither may be null. Encoding writes the two keys in fixed order through
 * the same nested adapters.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WidgetsDto_FaqsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetsDto.FaqsDto>() {
    /**
     * Index order matters: selectName returns 0 for "data" and 1 for "resource_url", which are the
     * branch numbers fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "resource_url")

    private val faqsDataDtoAdapter: JsonAdapter<FaqsDataDto> =
        moshi.adapter(FaqsDataDto::class.java, emptySet(), "data")

    private val resourceUrlDtoAdapter: JsonAdapter<ResourceUrlDto> =
        moshi.adapter(ResourceUrlDto::class.java, emptySet(), "urls")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WidgetsDto.FaqsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): WidgetsDto.FaqsDto {
        var data_: FaqsDataDto? = null
        var urls: ResourceUrlDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one; -1 means the key
            // is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    data_ = faqsDataDtoAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    urls = resourceUrlDtoAdapter.fromJson(reader)
                    if (urls == null) {
                        throw Util.unexpectedNull("urls", "resource_url", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A key that never appeared leaves its variable null and is reported by missingProperty,
        // while an explicit JSON null was already rejected inside the loop by unexpectedNull.
        reader.endObject()
        return WidgetsDto.FaqsDto(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
            urls = urls ?: throw Util.missingProperty("urls", "resource_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WidgetsDto.FaqsDto?) {
        // A null value is rejected outright; writing nullable values needs this adapter wrapped
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        faqsDataDtoAdapter.toJson(writer, value_.data)
        writer.name("resource_url")
        resourceUrlDtoAdapter.toJson(writer, value_.urls)
        writer.endObject()
    }
}

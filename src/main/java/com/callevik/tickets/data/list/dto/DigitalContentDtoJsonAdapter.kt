/*
 * Reads and writes a DigitalContentDto as a JSON object whose only known key is
 * digital_content_url. Unlike the other adapters, it has no null or presence check: a missing key
 * or a null value leaves url null. Unknown keys are skipped.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DigitalContentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DigitalContentDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("digital_content_url")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): DigitalContentDto {
        var url: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps the last value read.
                0 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return DigitalContentDto(
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter, digitalContentDto: DigitalContentDto?) {
        // The url may be null, but the DigitalContentDto itself must not be.
        val digitalContentDto = digitalContentDto
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("digital_content_url")
        // The key is always written, and url is passed to the string adapter even when it is null.
        nullableStringAdapter.toJson(writer, digitalContentDto.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DigitalContentDto)"
}

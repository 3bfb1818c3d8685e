/*
 * Reads and writes a DateDto as a JSON object with three required string keys, timezone, local and
 * utc, all through one String adapter. fromJson matches keys by index against a fixed options list
 * and stores each string in a local. It builds the DateDto only after the object closes, so every
 * key must be present and non-null, while unknown keys are skipped. toJson writes the three keys
 * in the same fixed order.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DateDto>() {
    /**
     * Indexes 0, 1 and 2 in the when below follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timezone", "local", "utc")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "timezone")

    override fun fromJson(reader: JsonReader): DateDto {
        var timezone: String? = null
        var local: String? = null
        var utc: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once through unexpectedNull, naming both the
                    // property and the JSON key.
                    timezone = stringAdapter.fromJson(reader)
                    if (timezone == null) {
                        throw Util.unexpectedNull("timezone", "timezone", reader)
                    }
                }
                1 -> {
                    local = stringAdapter.fromJson(reader)
                    if (local == null) {
                        throw Util.unexpectedNull("local", "local", reader)
                    }
                }
                2 -> {
                    utc = stringAdapter.fromJson(reader)
                    if (utc == null) {
                        throw Util.unexpectedNull("utc", "utc", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is still pending after selectName returns -1, so it is
                    // skipped before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DateDto(
            timezone = timezone
                ?: throw Util.missingProperty("timezone", "timezone", reader),
            local = local
                ?: throw Util.missingProperty("local", "local", reader),
            utc = utc
                ?: throw Util.missingProperty("utc", "utc", reader),
        )
    }

    override fun toJson(writer: JsonWriter, dateDto: DateDto?) {
        // A null DateDto is rejected rather than written as JSON null.
        val dateDto = dateDto
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("timezone")
        stringAdapter.toJson(writer, dateDto.timezone)

        writer.name("local")
        stringAdapter.toJson(writer, dateDto.local)

        writer.name("utc")
        stringAdapter.toJson(writer, dateDto.utc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DateDto)"
}

/*
 * Converts DislikeEventPostBodyDto to and from a JSON object with one event_ids field, and hands
 * the list itself to a Moshi adapter for List<String> that is created once per instance. Reading
 * matches field names against a prebuilt option table, skips unknown fields, and fails when
 * event_ids is null or absent. Writing always emits that single field.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DislikeEventPostBodyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DislikeEventPostBodyDto>() {
    /**
     * In selectName results, index 0 means event_ids and -1 means any name that is not recognized.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_ids")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "eventIds")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("DislikeEventPostBodyDto").append(')')
        }

    override fun fromJson(reader: JsonReader): DislikeEventPostBodyDto {
        var eventIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventIds",
                        "event_ids", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so a missing event_ids is reported only once the whole
        // object has been read; if the key is repeated, the last value wins.
        return DislikeEventPostBodyDto(eventIds ?: throw Util.missingProperty("eventIds", "event_ids", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DislikeEventPostBodyDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_ids")
        listOfStringAdapter.toJson(writer, value_.eventIds)
        writer.endObject()
    }
}

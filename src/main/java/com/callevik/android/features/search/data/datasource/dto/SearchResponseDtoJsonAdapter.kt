/*
 * Reads and writes SearchResponseDto as a JSON object with the keys "events" and "search_id".
 * fromJson accepts the keys in any order and fills two local slots through the events and string
 * adapters taken from the Moshi instance. It builds the DTO only after endObject. toJson writes
 * both keys in a fixed order.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SearchResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchResponseDto>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is events and 1 is search_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events", "search_id")

    private val eventsAdapter: JsonAdapter<Events> = moshi.adapter(Events::class.java, emptySet(), "events")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "searchId")

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("SearchResponseDto").append(')') }

    override fun fromJson(reader: JsonReader): SearchResponseDto {
        reader.beginObject()
        var events: Events? = null
        var searchId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
                // A key seen twice keeps its last value. An explicit JSON null throws at once
                // instead of leaving the slot empty.
                1 -> searchId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchId", "search_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its slot null, so construction throws
        // missingProperty naming the JSON key.
        return SearchResponseDto(
            events = events ?: throw Util.missingProperty("events", "events", reader),
            searchId = searchId ?: throw Util.missingProperty("searchId", "search_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        eventsAdapter.toJson(writer, value_.events)
        writer.name("search_id")
        stringAdapter.toJson(writer, value_.searchId)
        writer.endObject()
    }
}

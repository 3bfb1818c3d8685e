/*
 * Reads and writes SearchSubmissionDto as a JSON object with the keys "event_search" and "locale",
 * passing each value to a delegate adapter taken from the given Moshi instance. fromJson gathers
 * the two fields into nullable locals while reading the names in any order. It builds the DTO only
 * after the object closes, so a missing or null value becomes a Moshi error that names both the
 * Kotlin property and the JSON key. toJson writes both keys in a fixed order and rejects a null
 * value.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SearchSubmissionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchSubmissionDto>() {
    /**
     * The index order here drives the when in fromJson: 0 is event_search and 1 is locale, so
     * reordering these strings would swap which adapter parses which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_search", "locale")

    private val eventSearchAdapter: JsonAdapter<EventSearch> =
        moshi.adapter(EventSearch::class.java, emptySet(), "eventSearch")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locale")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SearchSubmissionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchSubmissionDto {
        var eventSearch: EventSearch? = null
        var locale: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key missing from options, so extra keys are skipped
            // rather than failing.
            when (reader.selectName(options)) {
                -1 ->
                    {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                0 ->
                    eventSearch =
                        eventSearchAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "eventSearch",
                                "event_search",
                                reader,
                            )
                1 ->
                    locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "locale",
                        "locale",
                        reader,
                    )
            }
        }
        reader.endObject()
        // Presence is checked only here, after endObject. An absent key throws missingProperty
        // here, while an explicit null has already thrown unexpectedNull inside the loop.
        return SearchSubmissionDto(
            eventSearch = eventSearch ?: throw Util.missingProperty(
                "eventSearch",
                "event_search",
                reader,
            ),
            locale = locale ?: throw Util.missingProperty(
                "locale",
                "locale",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SearchSubmissionDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("event_search")
        eventSearchAdapter.toJson(writer, value_.eventSearch)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.endObject()
    }
}

/*
 * Converts between EventSearch and its JSON object, mapping each property to its wire key.
 * fromJson collects every known key into a local nullable variable and skips unknown keys. After
 * the object closes, it checks that the four required properties were seen and only then calls the
 * constructor. toJson passes every property to the writer in a fixed order. Nested values go
 * through adapters taken once from the Moshi instance in the constructor and shared across calls.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventSearchJsonAdapter(moshi: Moshi) : JsonAdapter<EventSearch>() {
    /**
     * A key's position in this list is the index selectName returns, so the when branches in
     * fromJson must keep the same numbering. Inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "aggs",
        "dates",
        "date_range",
        "places",
        "tags",
        "price",
        "sort",
        "languages",
        "q",
        "page_size",
        "continuation",
        "client_timezone",
        "online_events_only",
        "personalized_events",
        "top_match"
    )

    /**
     * Used only for aggs; fromJson null-checks its result because that property is non-null.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "aggs"
        )

    /**
     * The third argument only labels the lookup in Moshi's error messages. This asks for the same
     * List<String> type under another label and serves dates, places, tags and languages.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "dates"
        )

    private val nullableDateRangeAdapter: JsonAdapter<DateRange?> =
        moshi.adapter(DateRange::class.java, emptySet(), "dateRange")

    /**
     * Shared by price, sort, query, continuation and clientTimezone, despite the price label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "price")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "pageSize")

    /**
     * javaObjectType requests the boxed Boolean so the adapter can yield null for
     * online_events_only. booleanAdapter below requests the primitive type for the two required
     * flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "onlineEventsOnly")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "personalizedEvents")

    override fun toString(): String = "GeneratedJsonAdapter(${"EventSearch"})"

    /**
     * Every local starts as null, so after the loop null means the key was absent or carried a
     * JSON null. Required properties tell these apart: unexpectedNull is thrown inside the loop
     * for an explicit null, and missingProperty at construction for an absent key.
     */
    override fun fromJson(reader: JsonReader): EventSearch {
        var aggs: List<String>? = null
        var dates: List<String>? = null
        var dateRange: DateRange? = null
        var places: List<String>? = null
        var tags: List<String>? = null
        var price: String? = null
        var sort: String? = null
        var languages: List<String>? = null
        var query: String? = null
        var pageSize: Int? = null
        var continuation: String? = null
        var clientTimezone: String? = null
        var onlineEventsOnly: Boolean? = null
        var personalizedEvents: Boolean? = null
        var topMatch: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"aggs": [], "page_size": 20, "personalized_events": false, "top_match":
            // true, "foo": 1} hits branches 0, 9, 13, 14 and -1, leaving every nullable filter
            // null.
            when (reader.selectName(options)) {
                0 -> {
                    aggs = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("aggs", "aggs", reader)
                }

                // Nullable properties treat a JSON null and a missing key alike, both giving null.
                1 -> dates = nullableListOfStringAdapter.fromJson(reader)
                2 -> dateRange = nullableDateRangeAdapter.fromJson(reader)
                3 -> places = nullableListOfStringAdapter.fromJson(reader)
                4 -> tags = nullableListOfStringAdapter.fromJson(reader)
                5 -> price = nullableStringAdapter.fromJson(reader)
                6 -> sort = nullableStringAdapter.fromJson(reader)
                7 -> languages = nullableListOfStringAdapter.fromJson(reader)
                8 -> query = nullableStringAdapter.fromJson(reader)

                9 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageSize",
                        "page_size", reader
                    )
                }

                10 -> continuation = nullableStringAdapter.fromJson(reader)
                11 -> clientTimezone = nullableStringAdapter.fromJson(reader)
                12 -> onlineEventsOnly = nullableBooleanAdapter.fromJson(reader)
                13 -> {
                    personalizedEvents = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "personalizedEvents",
                            "personalized_events", reader
                        )
                }

                14 -> {
                    topMatch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "topMatch",
                        "top_match", reader
                    )
                }

                -1 -> {
                    // skipName drops the unmatched name, then skipValue drops its value, including
                    // any nested object or array, so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject comes before the required checks, so a missing property is reported only once
        // the whole object has been consumed.
        reader.endObject()
        // If a key appears twice, the last value read is the one passed here.
        return EventSearch(
            aggs = aggs ?: throw Util.missingProperty("aggs", "aggs", reader),
            dates = dates,
            dateRange = dateRange,
            places = places,
            tags = tags,
            price = price,
            sort = sort,
            languages = languages,
            query = query,
            pageSize = pageSize ?: throw Util.missingProperty("pageSize", "page_size", reader),
            continuation = continuation,
            clientTimezone = clientTimezone,
            onlineEventsOnly = onlineEventsOnly,
            personalizedEvents = personalizedEvents ?: throw Util.missingProperty(
                "personalizedEvents", "personalized_events", reader
            ),
            topMatch = topMatch ?: throw Util.missingProperty("topMatch", "top_match", reader)
        )
    }

    /**
     * Nullable properties reach the writer as null; whether their key appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: EventSearch?) {
        // A null EventSearch is rejected rather than written as a JSON null; wrapping the adapter
        // with nullSafe() allows it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggs")
        listOfStringAdapter.toJson(writer, value.aggs)
        writer.name("dates")
        nullableListOfStringAdapter.toJson(writer, value.dates)
        writer.name("date_range")
        nullableDateRangeAdapter.toJson(writer, value.dateRange)
        writer.name("places")
        nullableListOfStringAdapter.toJson(writer, value.places)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value.tags)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("sort")
        nullableStringAdapter.toJson(writer, value.sort)
        writer.name("languages")
        nullableListOfStringAdapter.toJson(writer, value.languages)
        writer.name("q")
        nullableStringAdapter.toJson(writer, value.query)
        writer.name("page_size")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("continuation")
        nullableStringAdapter.toJson(writer, value.continuation)
        writer.name("client_timezone")
        nullableStringAdapter.toJson(writer, value.clientTimezone)
        writer.name("online_events_only")
        nullableBooleanAdapter.toJson(writer, value.onlineEventsOnly)
        writer.name("personalized_events")
        booleanAdapter.toJson(writer, value.personalizedEvents)
        writer.name("top_match")
        booleanAdapter.toJson(writer, value.topMatch)
        writer.endObject()
    }
}

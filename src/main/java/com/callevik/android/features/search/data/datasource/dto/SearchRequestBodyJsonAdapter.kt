/*
 * Converts SearchRequestBody to and from a JSON object with keys "event_search", "locale" and
 * "include_promoted_events", handing each nested value to the adapter Moshi supplies for its type.
 * Reading skips unknown keys and requires all three known keys, while writing emits them in that
 * fixed order.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The three delegate adapters are fetched from moshi once, when this adapter is built, and reused
 * for every read and write.
 */
class SearchRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SearchRequestBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("event_search", "locale", "include_promoted_events")

    private val eventSearchAdapter: JsonAdapter<EventSearch> =
        moshi.adapter(EventSearch::class.java, emptySet(), "eventSearch")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locale")

    private val promotedEventsAdapter: JsonAdapter<PromotedEvents> =
        moshi.adapter(PromotedEvents::class.java, emptySet(), "promoted")

    override fun toString(): String = "GeneratedJsonAdapter(SearchRequestBody)"

    override fun fromJson(reader: JsonReader): SearchRequestBody {
        var eventSearch: EventSearch? = null
        var locale: String? = null
        var promoted: PromotedEvents? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a key throws unexpectedNull at once, before the
                    // rest of the object is read.
                    eventSearch = eventSearchAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("eventSearch", "event_search", reader)
                }
                1 -> {
                    locale = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("locale", "locale", reader)
                }
                2 -> {
                    promoted = promotedEventsAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("promoted", "include_promoted_events", reader)
                }
            }
        }
        reader.endObject()

        // A key that never appeared reaches this point as null and throws missingProperty, naming
        // both the Kotlin property and the JSON key.
        return SearchRequestBody(
            eventSearch = eventSearch ?:
            throw Util.missingProperty("eventSearch", "event_search", reader),
            locale = locale ?:
            throw Util.missingProperty("locale", "locale", reader),
            promoted = promoted ?:
            throw Util.missingProperty("promoted", "include_promoted_events", reader),
        )
    }

    /**
     * A null body throws NullPointerException; wrapping the adapter in nullSafe() lets null be
     * written instead.
     */
    override fun toJson(writer: JsonWriter, value: SearchRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("event_search")
        eventSearchAdapter.toJson(writer, value.eventSearch)

        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)

        writer.name("include_promoted_events")
        promotedEventsAdapter.toJson(writer, value.promoted)

        writer.endObject()
    }
}

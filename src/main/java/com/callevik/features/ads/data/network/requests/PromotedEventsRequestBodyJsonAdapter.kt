/*
 * Converts PromotedEventsRequestBody to and from JSON by hand for Moshi. fromJson reads keys in
 * any order, matches each name against options by index and hands its value to a sub-adapter built
 * once in the constructor; toJson writes the five fields in a fixed order.
 */
package com.callevik.features.ads.data.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes [PromotedEventsRequestBody] (the adapter Moshi looks up for the class). */
class PromotedEventsRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PromotedEventsRequestBody>() {
    /**
     * The order of these names fixes the index selectName returns: 0 num_events, 1 page, 2
     * interface, 3 search, 4 personalized_options; the when in fromJson depends on it, so
     * reordering one without the other misreads fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("num_events", "page", "interface", "search", "personalized_options")
    /**
     * javaObjectType gives the boxed Integer adapter, which returns null for a JSON null, so
     * fromJson can detect and reject it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet())
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet())
    private val nullablePromotedEventsRequestBodySearchBodyAdapter: JsonAdapter<PromotedEventsRequestBody.SearchBody?> = moshi.adapter(PromotedEventsRequestBody.SearchBody::class.java, emptySet())
    private val nullablePromotedEventsRequestBodyPersonalizedOptionsAdapter: JsonAdapter<PromotedEventsRequestBody.PersonalizedOptions?> = moshi.adapter(PromotedEventsRequestBody.PersonalizedOptions::class.java, emptySet())

    /**
     * Locals start null so an absent key can be told apart; the three required fields throw
     * missingProperty after the object ends, while search and personalized_options stay null when
     * absent.
     */
    override fun fromJson(reader: JsonReader): PromotedEventsRequestBody {
        var numEvents: Int? = null
        var page: Int? = null
        var screenId: String? = null
        var search: PromotedEventsRequestBody.SearchBody? = null
        var personalizedOptions: PromotedEventsRequestBody.PersonalizedOptions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field fails at once, e.g. {"num_events": null}
                // throws unexpectedNull before page is looked at.
                0 -> { numEvents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numEvents", "num_events", reader) }
                1 -> { page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader) }
                2 -> { screenId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenId", "interface", reader) }
                3 -> { search = nullablePromotedEventsRequestBodySearchBodyAdapter.fromJson(reader) }
                4 -> { personalizedOptions = nullablePromotedEventsRequestBodyPersonalizedOptionsAdapter.fromJson(reader) }
                else -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PromotedEventsRequestBody(
            numEvents = numEvents ?: throw Util.missingProperty("numEvents", "num_events", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader),
            screenId = screenId ?: throw Util.missingProperty("screenId", "interface", reader),
            search = search,
            personalizedOptions = personalizedOptions,
        )
    }

    override fun toJson(writer: JsonWriter, value: PromotedEventsRequestBody?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("num_events")
        intAdapter.toJson(writer, value.numEvents)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("interface")
        stringAdapter.toJson(writer, value.screenId)
        // search and personalized_options are named even when null; JsonWriter then writes null,
        // or drops the name if it is not set to serialize nulls.
        writer.name("search")
        nullablePromotedEventsRequestBodySearchBodyAdapter.toJson(writer, value.search)
        writer.name("personalized_options")
        nullablePromotedEventsRequestBodyPersonalizedOptionsAdapter.toJson(writer, value.personalizedOptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromotedEventsRequestBody)"
}

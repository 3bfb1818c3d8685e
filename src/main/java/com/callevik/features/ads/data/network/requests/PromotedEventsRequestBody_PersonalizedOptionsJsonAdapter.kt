/*
 * Reads and writes the one-field personalized options object for Moshi, ignoring any other keys
 * when reading.
 */
package com.callevik.features.ads.data.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes [PromotedEventsRequestBody.PersonalizedOptions] (the adapter Moshi looks up for the class). */
class PromotedEventsRequestBody_PersonalizedOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<PromotedEventsRequestBody.PersonalizedOptions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recently_searched")
    /**
     * The parameterized List<String> type makes Moshi supply its collection adapter, which reads a
     * JSON array of strings element by element.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet())

    /**
     * recently_searched is required: an absent key throws missingProperty after endObject, an
     * explicit null throws unexpectedNull at once, and an empty array is accepted as an empty
     * list.
     */
    override fun fromJson(reader: JsonReader): PromotedEventsRequestBody.PersonalizedOptions {
        var recentlySearched: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { recentlySearched = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recentlySearched", "recently_searched", reader) }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PromotedEventsRequestBody.PersonalizedOptions(
            recentlySearched = recentlySearched ?: throw Util.missingProperty("recentlySearched", "recently_searched", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PromotedEventsRequestBody.PersonalizedOptions?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("recently_searched")
        listOfStringAdapter.toJson(writer, value.recentlySearched)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromotedEventsRequestBody.PersonalizedOptions)"
}

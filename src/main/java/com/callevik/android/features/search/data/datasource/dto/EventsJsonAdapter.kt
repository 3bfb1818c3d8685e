/*
 * Converts between Events and a JSON object with "pagination" and "results" keys, handing each
 * field to an adapter obtained from the Moshi instance. fromJson reads keys in any order, skips
 * unknown ones and builds Events only once both fields have been seen with non-null values. toJson
 * writes both keys in a fixed order.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventsJsonAdapter(moshi: Moshi) : JsonAdapter<Events>() {
    /**
     * selectName returns these positions, so 0 means pagination and 1 means results; reordering
     * this list requires matching changes to the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagination", "results")

    private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter<Pagination>(
        Pagination::class.java, emptySet(),
        "pagination"
    )

    /**
     * Stands for List<Event>, so Moshi supplies a list adapter that decodes each array element
     * with the Event adapter.
     */
    private val listOfEventAdapter: JsonAdapter<List<Event>> = moshi.adapter<List<Event>>(
        Types.newParameterizedType(
            MutableList::class.java,
            Event::class.java
        ), emptySet(),
        "results"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Events)"

    override fun fromJson(reader: JsonReader): Events {
        reader.beginObject()
        var pagination: Pagination? = null
        var results: List<Event>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // and then its whole value, nested or not, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once; a repeated key simply overwrites the
                // earlier value.
                0 -> pagination = paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pagination",
                    "pagination", reader
                )
                1 -> results = listOfEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "results",
                    "results", reader
                )
            }
        }
        reader.endObject()
        return Events(
            pagination = pagination ?: throw Util.missingProperty(
                "pagination", "pagination",
                reader
            ),
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Events?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.name("results")
        listOfEventAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}

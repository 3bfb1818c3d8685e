/*
 * Moshi adapter that reads and writes EventSessionsResponse, mapping the JSON key "events" to the
 * sessions property. fromJson walks the object once and sends each key, by its index in options,
 * to the matching delegate adapter. It checks that both fields were seen only after the object is
 * closed. toJson writes the two keys in a fixed order through the same delegates, which are built
 * once from the Moshi instance given to the constructor.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.callevik.android.network.responses.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class EventSessionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventSessionsResponse>() {
    /**
     * The key order here sets the indices matched in fromJson: 0 is pagination and 1 is events.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagination", "events")

    private val paginationAdapter: JsonAdapter<Pagination> =
    moshi.adapter<Pagination>(Pagination::class.java, emptySet(), "pagination")

    private val listOfDestinationEventResponseAdapter:
        JsonAdapter<List<DestinationEventResponse>> =
            moshi.adapter<List<DestinationEventResponse>>(Types.newParameterizedType(List::class.java, DestinationEventResponse::class.java), emptySet(), "sessions")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EventSessionsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EventSessionsResponse {
        var pagination: Pagination? = null
        var sessions: List<DestinationEventResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> pagination = this.paginationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pagination", "pagination", reader)
                // A JSON null for either key throws at once, naming both the Kotlin property and
                // the JSON key; a repeated key overwrites the earlier value.
                1 -> sessions = this.listOfDestinationEventResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sessions", "events", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its local null, so building the object throws a missing-property
        // error instead of returning a partial object.
        return EventSessionsResponse(
            pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
            sessions = sessions ?: throw Util.missingProperty("sessions", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventSessionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        this.paginationAdapter.toJson(writer, value_.pagination)
        writer.name("events")
        this.listOfDestinationEventResponseAdapter.toJson(writer, value_.sessions)
        writer.endObject()
    }
}

/*
 * Converts the top-level events response, a pagination object plus an events array, to an
 * EventsResponseDto and back. Pagination goes to its own adapter. The array goes to a List adapter
 * that Moshi builds for the parameterized type, and each element is read by whatever adapter Moshi
 * holds for EventDto. Both keys are required: a JSON null fails at once, while a missing key fails
 * only after the object is closed. Unknown keys are skipped.
 */
package com.callevik.tickets.data.list.dto

import com.callevik.android.network.responses.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventsResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventsResponseDto>() {
    /**
     * Index 0 is pagination and 1 is events, and the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagination", "events")

    private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(Pagination::class.java,
        emptySet(), "pagination")

    /**
     * Types.newParameterizedType keeps EventDto as the element type, which a plain
     * List::class.java lookup would lose to erasure.
     */
    private val listOfEventDtoAdapter: JsonAdapter<List<EventDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EventDto::class.java),
            emptySet(),
            "events"
        )

    /**
     * 39 is the exact length of GeneratedJsonAdapter(EventsResponseDto): 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EventsResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): EventsResponseDto {
        var pagination: Pagination? = null
        var events: List<EventDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pagination = paginationAdapter.fromJson(reader)
                    if (pagination == null) {
                        throw Util.unexpectedNull("pagination", "pagination", reader)
                    }
                }

                1 -> {
                    events = listOfEventDtoAdapter.fromJson(reader)
                    // An empty array yields an empty list and passes; only a JSON null fails here.
                    if (events == null) {
                        throw Util.unexpectedNull("events", "events", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response that has events but no pagination fails here, after the whole object has been
        // consumed.
        @Suppress("USELESS_CAST")
        if (pagination == null)
            throw Util.missingProperty("pagination", "pagination", reader) as Throwable
        @Suppress("USELESS_CAST")
        if (events == null)
            throw Util.missingProperty("events", "events", reader) as Throwable
        return EventsResponseDto(pagination, events)
    }

    override fun toJson(writer: JsonWriter, value_: EventsResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes pagination before events; a null argument was already refused above rather than
        // being written as JSON null.
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.name("events")
        listOfEventDtoAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}

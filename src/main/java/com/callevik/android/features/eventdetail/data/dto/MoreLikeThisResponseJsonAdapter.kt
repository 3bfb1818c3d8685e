/*
 * Reads and writes MoreLikeThisResponse as a JSON object with pagination and events keys, handing
 * each value to an adapter obtained from Moshi. Both keys are required. fromJson skips unknown
 * keys, then constructs the response directly, with no mask or reflection, since neither property
 * has a default. toJson writes pagination, then events.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.callevik.android.network.responses.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MoreLikeThisResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoreLikeThisResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("pagination", "events")

    private val paginationAdapter: JsonAdapter<Pagination> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    /**
     * Types.newParameterizedType describes List<DestinationEventResponse>, so Moshi supplies a
     * list adapter that delegates each element to the DestinationEventResponse adapter.
     */
    private val listOfDestinationEventResponseAdapter: JsonAdapter<List<DestinationEventResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DestinationEventResponse::class.java
            ),
            emptySet(),
            "events"
        )

    /**
     * Capacity 42 equals the length of GeneratedJsonAdapter(MoreLikeThisResponse).
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("MoreLikeThisResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): MoreLikeThisResponse {
        var events: List<DestinationEventResponse>? = null
        var pagination: Pagination? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null throws unexpectedNull at once; a missing key is only detected
                // after endObject and throws missingProperty.
                0 -> {
                    pagination = paginationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                }

                1 -> {
                    events = listOfDestinationEventResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("events", "events", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"events": []} reaches this point with pagination still null, so
        // missingProperty for pagination is thrown.
        return MoreLikeThisResponse(
            pagination = pagination ?: throw Util.missingProperty(
                "pagination",
                "pagination",
                reader
            ),
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MoreLikeThisResponse?,
    ) {
        // Null input throws rather than being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.name("events")
        listOfDestinationEventResponseAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}

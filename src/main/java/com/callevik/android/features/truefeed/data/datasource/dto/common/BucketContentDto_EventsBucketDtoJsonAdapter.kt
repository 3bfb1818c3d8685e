/*
 * Reads and writes BucketContentDto.EventsBucketDto as a JSON object with one required events
 * array, passing each element to the adapter Moshi supplies for List<EventDto>. Unknown keys are
 * skipped. A null value or a missing events key throws JsonDataException. Writing always emits the
 * events key.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BucketContentDto_EventsBucketDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BucketContentDto.EventsBucketDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "events"
    )

    private val listOfEventDtoAdapter: JsonAdapter<List<EventDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EventDto::class.java),
            emptySet(),
            "events"
        )

    override fun toString(): String = "GeneratedJsonAdapter(BucketContentDto.EventsBucketDto)"

    override fun fromJson(reader: JsonReader): BucketContentDto.EventsBucketDto {
        var events: List<EventDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately; an empty array [] is accepted and yields a
                // bucket with no events.
                0 -> events = listOfEventDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("events", "events", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so {} is rejected here through missingProperty rather than
        // inside the loop.
        return BucketContentDto.EventsBucketDto(
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BucketContentDto.EventsBucketDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfEventDtoAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}

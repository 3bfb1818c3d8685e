/*
 * Reads and writes EventSessionsResponse as a JSON object with two required keys. It delegates
 * pagination to a Pagination adapter and events to a list adapter obtained from Moshi. Both values
 * are collected in locals during the scan and checked only after endObject, so neither key may be
 * null or missing. Other keys are skipped.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.callevik.android.network.responses.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventSessionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventSessionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pagination", "events")

  private val paginationAdapter: JsonAdapter<Pagination> =
      moshi.adapter(Pagination::class.java, emptySet(), "pagination")

  /**
   * The list adapter is requested with a parameterized List<DestinationEventResponse> type,
   * because List::class.java alone would lose the element type.
   */
  private val listOfDestinationEventResponseAdapter:
      JsonAdapter<List<DestinationEventResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DestinationEventResponse::class.java),
      emptySet(), "sessions")

  /**
   * Capacity 43 matches the built string: 21 prefix characters, 21 for the type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("EventSessionsResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): EventSessionsResponse {
    var pagination: Pagination? = null
    var sessions: List<DestinationEventResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pagination = paginationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pagination", "pagination", reader)
        // The JSON key events fills the sessions field, and the error names both so the mismatch
        // can be traced.
        1 -> sessions = listOfDestinationEventResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sessions", "events", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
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
    paginationAdapter.toJson(writer, value_.pagination)
    writer.name("events")
    listOfDestinationEventResponseAdapter.toJson(writer, value_.sessions)
    writer.endObject()
  }
}

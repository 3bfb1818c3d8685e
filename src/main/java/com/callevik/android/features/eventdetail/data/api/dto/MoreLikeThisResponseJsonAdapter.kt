/*
 * Reads and writes MoreLikeThisResponse with Moshi. Both `pagination` and `events` are required,
 * and each is parsed by an adapter obtained from the Moshi instance. fromJson collects the two
 * values in any key order, skips unknown keys and checks for missing values only after the object
 * closes. toJson writes pagination first, then events.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.callevik.android.network.responses.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MoreLikeThisResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MoreLikeThisResponse>() {
  /**
   * The order of these names fixes the indices handled in fromJson: 0 is pagination and 1 is
   * events. Reordering the names means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pagination", "events")

  private val paginationAdapter: JsonAdapter<Pagination> =
      moshi.adapter(Pagination::class.java, emptySet(), "pagination")

  private val listOfDestinationEventResponseAdapter:
      JsonAdapter<List<DestinationEventResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DestinationEventResponse::class.java),
      emptySet(), "events")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MoreLikeThisResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MoreLikeThisResponse {
      var pagination: Pagination? = null
      var events: List<DestinationEventResponse>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              // A JSON null for either key throws at once, naming the property and the reader
              // path. A repeated key keeps its last value.
              0 -> pagination = this.paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination",
                  "pagination", reader)
              1 -> events = this.listOfDestinationEventResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
                  "events", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Each required value is checked here in order. If both are absent, the error names
      // pagination because it is checked before events.
      return MoreLikeThisResponse(
          pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
          events = events ?: throw Util.missingProperty("events", "events", reader)
      )
    }

  override fun toJson(writer: JsonWriter, value_: MoreLikeThisResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("pagination")
      this.paginationAdapter.toJson(writer, value_.pagination)
      writer.name("events")
      this.listOfDestinationEventResponseAdapter.toJson(writer, value_.events)
      writer.endObject()
    }
}

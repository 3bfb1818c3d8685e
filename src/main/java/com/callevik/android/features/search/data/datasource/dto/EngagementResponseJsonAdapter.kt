/*
 * Converts EngagementResponse to and from a JSON object with one capitalized key,
 * Number_of_events_logged, which matches the @Json name on the property. The count has no default,
 * so fromJson calls the constructor directly, with no bitmask or reflection.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EngagementResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EngagementResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Number_of_events_logged")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numberOfEventsLogged")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EngagementResponse").append(')') }

  override fun fromJson(reader: JsonReader): EngagementResponse {
    var numberOfEventsLogged: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, and any other key is skipped.
          numberOfEventsLogged = intAdapter.fromJson(reader)
          // An explicit null throws here, while an absent key throws missingProperty after the
          // object closes. Both raise Moshi's JsonDataException, with different messages.
          if (numberOfEventsLogged == null) {
            throw Util.unexpectedNull("numberOfEventsLogged", "Number_of_events_logged", reader)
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
    return EngagementResponse(
      numberOfEventsLogged = numberOfEventsLogged ?:
          throw Util.missingProperty("numberOfEventsLogged", "Number_of_events_logged", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EngagementResponse?) {
    // Null is rejected instead of written; wrapping this adapter with nullSafe() makes it emit a
    // JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Number_of_events_logged")
    intAdapter.toJson(writer, value_.numberOfEventsLogged)
    writer.endObject()
  }
}

/*
 * Converts EngagementResponse to and from a JSON object with one integer member, "Number of events
 * logged". fromJson walks the object and matches each name against a prebuilt options table. It
 * skips any other member and throws if the key never appears. toJson writes that single key. Both
 * directions parse or write the number through an Int adapter taken from the supplied Moshi.
 */
package com.callevik.platform.engagement.data.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EngagementResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EngagementResponse>() {

  /**
   * selectName returns 0 for this key and -1 for any other name, which the when in fromJson relies
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Number of events logged")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "numberOfEventsLogged")

  override fun toString(): String = "GeneratedJsonAdapter(${"EngagementResponse"})"

  override fun fromJson(reader: JsonReader): EngagementResponse {
    var numberOfEventsLogged: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the key throws here rather than leaving the local null.
        0 -> numberOfEventsLogged = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("numberOfEventsLogged", "Number of events logged",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves the local null, so construction throws missingProperty instead of
    // building a response.
    return EngagementResponse(
        numberOfEventsLogged = numberOfEventsLogged ?:
            throw Util.missingProperty("numberOfEventsLogged", "Number of events logged", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EngagementResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Number of events logged")
    intAdapter.toJson(writer, value_.numberOfEventsLogged)
    writer.endObject()
  }
}

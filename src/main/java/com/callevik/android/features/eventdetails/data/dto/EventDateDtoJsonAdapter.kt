/*
 * Moshi adapter that maps EventDateDto to a JSON object with three required string keys: timezone,
 * local and utc. Reading collects each key into a nullable local, skips unknown keys and builds
 * the DTO only after endObject. Writing emits the keys in that same fixed order.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EventDateDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventDateDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timezone", "local", "utc")

  /**
   * One String adapter serves all three fields, since they share the same type and annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timeZone")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EventDateDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): EventDateDto {
    var timeZone: String? = null
    var local: String? = null
    var utc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the options order: 0 is timezone, 1 is local, 2 is utc and -1 is
      // unknown. A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> {
          // timezone
          timeZone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZone", "timezone",
              reader)
        }
        1 -> {
          // local
          local = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("local", "local", reader)
        }
        2 -> {
          // utc
          utc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("utc", "utc", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here means the key never appeared; the JSON name is timezone while the Kotlin
    // property is timeZone.
    return EventDateDto(
      timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timezone", reader),
      local = local ?: throw Util.missingProperty("local", "local", reader),
      utc = utc ?: throw Util.missingProperty("utc", "utc", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EventDateDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timeZone)
    writer.name("local")
    stringAdapter.toJson(writer, value_.local)
    writer.name("utc")
    stringAdapter.toJson(writer, value_.utc)
    writer.endObject()
  }
}

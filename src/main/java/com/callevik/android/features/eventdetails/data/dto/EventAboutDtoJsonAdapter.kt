/*
 * Moshi adapter that reads and writes EventAboutDto as a JSON object with one required string,
 * description, and skips unknown keys when reading.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EventAboutDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventAboutDto>() {
  /**
   * selectName matches each key against this list and returns its index, so 0 means description
   * and -1 means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * Capacity 35 is the exact length of GeneratedJsonAdapter(EventAboutDto): 21 + 13 + 1.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EventAboutDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): EventAboutDto {
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // description
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, description is still null and fails here as a missing property;
    // an explicit JSON null has already failed inside the loop.
    return EventAboutDto(
      description = description ?: throw Util.missingProperty("description", "description", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EventAboutDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}

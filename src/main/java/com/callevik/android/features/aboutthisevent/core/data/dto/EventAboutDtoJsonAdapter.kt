/*
 * Reads and writes EventAboutDto as a JSON object with a single description field, delegating the
 * string itself to a nullable String adapter obtained from the Moshi instance.
 */
package com.callevik.android.features.aboutthisevent.core.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

@Suppress("RedundantVisibilityModifier")
public class EventAboutDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventAboutDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  /**
   * Capacity 35 fits the result exactly: 21 characters for the prefix, 13 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EventAboutDto").append(')')
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): EventAboutDto {
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for description and -1 for any other name; if description repeats,
      // the last value wins, and if it is absent the DTO gets null.
      when (reader.selectName(options)) {
        0 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventAboutDto(
        description = description
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: EventAboutDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}

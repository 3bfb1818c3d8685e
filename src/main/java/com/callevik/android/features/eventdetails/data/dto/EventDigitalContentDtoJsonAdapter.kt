/*
 * Moshi adapter for EventDigitalContentDto, whose single key digital_content_url is optional: a
 * missing or null value just yields a null URL, and unknown keys are skipped.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EventDigitalContentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventDigitalContentDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("digital_content_url")

  /**
   * Unlike the other DTO adapters here, this one is nullable, so a JSON null is accepted instead
   * of raising unexpectedNull.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "digitalContentUrl")

  /**
   * Capacity 44 is the length of GeneratedJsonAdapter(EventDigitalContentDto): 21 + 22 + 1.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EventDigitalContentDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): EventDigitalContentDto {
    var digitalContentUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // digital_content_url
          digitalContentUrl = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventDigitalContentDto(
      digitalContentUrl = digitalContentUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EventDigitalContentDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("digital_content_url")
    // For a null URL, the writer's serializeNulls setting decides whether the key appears with a
    // null value or is dropped.
    nullableStringAdapter.toJson(writer, value_.digitalContentUrl)
    writer.endObject()
  }
}

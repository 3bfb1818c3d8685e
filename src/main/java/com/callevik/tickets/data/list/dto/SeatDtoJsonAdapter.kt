/*
 * Reads and writes SeatDto as a JSON object whose only key, description, fills the name property.
 * The value is optional: an absent key and a JSON null both leave name null. Other keys are
 * skipped, so reading never fails for missing data.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SeatDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SeatDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  public override fun fromJson(reader: JsonReader): SeatDto {
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SeatDto(
        name = name
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SeatDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    // For a null name, whether description appears at all depends on the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("SeatDto").append(')') }
}

/*
 * Reads and writes CropCoordinatesDto with Moshi as a JSON object holding integer x and y.
 * fromJson matches each name against options by index and skips unknown names. When a name
 * repeats, the last value is kept. Only after endObject does it check that both fields were seen.
 */
package com.callevik.platform.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CropCoordinatesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CropCoordinatesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "x")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CropCoordinatesDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): CropCoordinatesDto {
    var x: Int? = null
    var y: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null from intAdapter is rejected here with unexpectedNull, while a key that is absent
        // altogether is caught later by missingProperty.
        0 -> x = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)

        1 -> y = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CropCoordinatesDto(
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CropCoordinatesDto?) {
    // Null values are refused outright; callers that need to write nulls must use the nullSafe
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    intAdapter.toJson(writer, value.x)
    writer.name("y")
    intAdapter.toJson(writer, value.y)
    writer.endObject()
  }
}

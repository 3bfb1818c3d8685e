/*
 * Reads and writes BreakdownDto as a JSON object with the keys rating_star, count and percentage.
 * fromJson walks the object's keys, matches each one by index against options and stores its value
 * in a nullable local. The DTO is built only after endObject, and only once all three values are
 * present. Both int fields share intAdapter.
 */
package com.callevik.android.reviews.data.datasource.dto.rating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BreakdownDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BreakdownDto>() {
  /**
   * The index order here is what fromJson's when branches rely on: rating_star is 0, count is 1
   * and percentage is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rating_star", "count",
      "percentage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "star")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "percentage")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BreakdownDto").append(')') }

  public override fun fromJson(reader: JsonReader): BreakdownDto {
    var star: Int? = null
    var count: Int? = null
    var percentage: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key yields -1, and a repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once, while an absent key throws only after the loop ends.
          star = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("star", "rating_star",
              reader)
        }
        1 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        }
        2 -> {
          percentage = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage",
              "percentage", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BreakdownDto(
        star = star ?: throw Util.missingProperty("star", "rating_star", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        percentage = percentage ?: throw Util.missingProperty("percentage", "percentage", reader)
    )
  }

  /**
   * Writes the keys in a fixed order; a null value throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: BreakdownDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating_star")
    intAdapter.toJson(writer, value_.star)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("percentage")
    floatAdapter.toJson(writer, value_.percentage)
    writer.endObject()
  }
}

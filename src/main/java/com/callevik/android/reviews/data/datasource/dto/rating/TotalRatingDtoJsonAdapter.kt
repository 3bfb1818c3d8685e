/*
 * Converts between TotalRatingDto and JSON objects with the keys "value" and "display", using
 * Moshi's streaming reader and writer. When reading, each key is matched against a prebuilt option
 * table and its value is handed to an int or string adapter from the Moshi instance; any other key
 * is skipped. When writing, both keys are emitted in a fixed order.
 */
package com.callevik.android.reviews.data.datasource.dto.rating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class TotalRatingDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TotalRatingDto>() {
  /**
   * selectName returns 0 for "value" and 1 for "display", following the order of these names, and
   * the when branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "display")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "display")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TotalRatingDto").append(')')
    }

  override fun fromJson(reader: JsonReader): TotalRatingDto {
    var value__: Int? = null
    var display: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is present with JSON null fails at once through unexpectedNull. A key that
      // never appears fails after the loop through missingProperty, so both fields are required.
      when (reader.selectName(options)) {
        0 -> value__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        1 -> display = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display",
            "display", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TotalRatingDto(
        value = value__ ?: throw Util.missingProperty("value__", "value", reader),
        display = display ?: throw Util.missingProperty("display", "display", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TotalRatingDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.name("display")
    stringAdapter.toJson(writer, value_.display)
    writer.endObject()
  }
}

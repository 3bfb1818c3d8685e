/*
 * Converts TextDto to and from a JSON object with a single required string field, text. fromJson
 * scans names, keeps text and skips the others, then throws if text never appeared. A JSON null
 * for text throws at once. toJson writes the one field back under the same key.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TextDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TextDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun fromJson(reader: JsonReader): TextDto {
    var text: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a whole nested object or array, so unknown structured fields
          // are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TextDto(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TextDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TextDto").append(')') }
}

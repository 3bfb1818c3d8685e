/*
 * Reads and writes TagDto as a JSON object with the string keys id and display_text, using one
 * string adapter for both. Values are gathered into nullable locals, so key order does not matter,
 * and unknown keys are skipped. Any null or missing field throws rather than yielding a partial
 * tag.
 */
package com.callevik.android.reviews.data.datasource.dto.tag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TagDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TagDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * 28 = 21 for GeneratedJsonAdapter( + 6 for TagDto + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("TagDto").append(')') }

  public override fun fromJson(reader: JsonReader): TagDto {
    var id: String? = null
    var displayText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"id":"a","display_text":null} throws unexpectedNull for displayText here,
        // while leaving display_text out entirely reaches missingProperty after endObject.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> displayText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayText",
            "display_text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TagDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        displayText = displayText ?: throw Util.missingProperty("displayText", "display_text",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TagDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display_text")
    stringAdapter.toJson(writer, value_.displayText)
    writer.endObject()
  }
}

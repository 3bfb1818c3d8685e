/*
 * Reads and writes RatingOrganizerDto as a JSON object whose only known key is name. fromJson
 * ignores other keys and requires name to be present and non-null; toJson writes just that one
 * key.
 */
package com.callevik.android.reviews.data.datasource.dto.rating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RatingOrganizerDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RatingOrganizerDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RatingOrganizerDto").append(')') }

  public override fun fromJson(reader: JsonReader): RatingOrganizerDto {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for name and -1 for any other key; if name repeats, the last value
      // wins.
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so an object without name, such as {}, fails here.
    return RatingOrganizerDto(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RatingOrganizerDto?) {
    // A null value throws rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}

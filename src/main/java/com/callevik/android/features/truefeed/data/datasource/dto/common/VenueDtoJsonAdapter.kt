/*
 * Converts between VenueDto and a JSON object whose single required key is name. fromJson reads
 * keys until the object ends, keeps name and skips anything else, then builds the DTO. toJson
 * writes name back as the object's only key. A null name throws as soon as it is read, while a
 * missing name throws after the object is closed.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VenueDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VenueDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("VenueDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): VenueDto {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If name appears twice, the later value overwrites the earlier one, so
        // {"name":"A","name":"B"} yields B.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VenueDto(
        name = name ?: throw Util.missingProperty("name", "name", reader))
  }

  /**
   * A null venue throws instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: VenueDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}

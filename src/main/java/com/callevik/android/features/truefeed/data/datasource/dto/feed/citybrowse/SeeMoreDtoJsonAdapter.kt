/*
 * Reads and writes SeeMoreDto as a JSON object with one optional "params" key, delegating the
 * nested object to the SeeMoreParametersDto adapter obtained from Moshi. fromJson skips any other
 * key together with its value, then builds the DTO from whatever was found.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SeeMoreDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SeeMoreDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val nullableSeeMoreParametersDtoAdapter: JsonAdapter<SeeMoreParametersDto?> =
      moshi.adapter(SeeMoreParametersDto::class.java, emptySet(), "params")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SeeMoreDto").append(')') }

  override fun fromJson(reader: JsonReader): SeeMoreDto {
    var params: SeeMoreParametersDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and a JSON null both leave params null, and a repeated key keeps the last
        // value.
        0 -> params = nullableSeeMoreParametersDtoAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // No mask is needed, because params is nullable and is always passed explicitly.
    return SeeMoreDto(
        params = params
    )
  }

  override fun toJson(writer: JsonWriter, value_: SeeMoreDto?) {
    // Only a null SeeMoreDto is rejected; a null params inside it is handled by the nullable
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    nullableSeeMoreParametersDtoAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}

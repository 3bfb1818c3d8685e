/*
 * Converts WidgetsDto.AgendaDto to and from a JSON object with two required keys, "data" and
 * "resource_url". Each value goes to a nested adapter taken from Moshi once, at construction.
 * fromJson fills two nullable locals in one pass and checks them only after the object closes,
 * while toJson writes both keys in a fixed order.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WidgetsDto_AgendaDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WidgetsDto.AgendaDto>() {
  /**
   * selectName returns a key's index in this list, so in fromJson 0 means "data" and 1 means
   * "resource_url".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "resource_url")

  private val agendaDataDtoAdapter: JsonAdapter<AgendaDataDto> =
      moshi.adapter(AgendaDataDto::class.java, emptySet(), "data")

  private val resourceUrlDtoAdapter: JsonAdapter<ResourceUrlDto> =
      moshi.adapter(ResourceUrlDto::class.java, emptySet(), "urls")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WidgetsDto.AgendaDto").append(')') }

  public override fun fromJson(reader: JsonReader): WidgetsDto.AgendaDto {
    var data_: AgendaDataDto? = null
    var urls: ResourceUrlDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here at once. A repeated key just
        // overwrites the earlier value.
        0 -> data_ = agendaDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        1 -> urls = resourceUrlDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls",
            "resource_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"data":{…}} with no "resource_url" leaves urls null, so this throws
    // missingProperty naming urls.
    return WidgetsDto.AgendaDto(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        urls = urls ?: throw Util.missingProperty("urls", "resource_url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WidgetsDto.AgendaDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed, although fromJson accepts the two keys in either order.
    writer.beginObject()
    writer.name("data")
    agendaDataDtoAdapter.toJson(writer, value_.data)
    writer.name("resource_url")
    resourceUrlDtoAdapter.toJson(writer, value_.urls)
    writer.endObject()
  }
}

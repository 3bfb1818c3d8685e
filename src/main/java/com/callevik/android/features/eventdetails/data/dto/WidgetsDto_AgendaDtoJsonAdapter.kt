/*
 * Converts WidgetsDto.AgendaDto to and from a JSON object whose "data" and "resource_url" keys
 * fill the data and urls properties. fromJson walks the object's keys and passes each value to the
 * AgendaDataDto or ResourceUrlDto adapter obtained from Moshi at construction. It builds the
 * result only after both values are set and endObject has run. toJson writes the two keys in a
 * fixed order through the same adapters.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@SuppressWarnings("Unused", "ImportOrdering")
internal class WidgetsDto_AgendaDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidgetsDto.AgendaDto>() {
  /**
   * Index 0 is "data" and index 1 is "resource_url", matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "resource_url")

  private val agendaDataDtoAdapter: JsonAdapter<AgendaDataDto> = moshi.adapter(AgendaDataDto::class.java, emptySet(), "data")

  /**
   * This adapter is requested under the property name urls while the JSON key stays resource_url.
   * The error calls below also pass both names.
   */
  private val resourceUrlDtoAdapter: JsonAdapter<ResourceUrlDto> = moshi.adapter(ResourceUrlDto::class.java, emptySet(), "urls")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WidgetsDto.AgendaDto").append(')') }

  override fun fromJson(reader: JsonReader): WidgetsDto.AgendaDto {
    var data_: AgendaDataDto? = null
    var urls: ResourceUrlDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      // A null value for either key throws here. Unknown keys never reach these branches because
      // the -1 branch skips them.
      0 -> data_ = agendaDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
      1 -> urls = resourceUrlDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls", "resource_url", reader)
      }
    }
    reader.endObject()
    // An absent key is reported only now, after the whole object has been read, by throwing
    // missingProperty.
    return WidgetsDto.AgendaDto(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        urls = urls ?: throw Util.missingProperty("urls", "resource_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WidgetsDto.AgendaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    agendaDataDtoAdapter.toJson(writer, value_.data)
    writer.name("resource_url")
    resourceUrlDtoAdapter.toJson(writer, value_.urls)
    writer.endObject()
  }
}

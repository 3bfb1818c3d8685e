/*
 * Converts WidgetsDto.CarouselDto to and from a JSON object that must carry "data" and
 * "resource_url". The values are read and written by two nested adapters resolved from Moshi when
 * this adapter is built. Reading collects both values while scanning the object and fails if
 * either is null or absent. Writing emits the same two keys in the same order.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WidgetsDto_CarouselDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WidgetsDto.CarouselDto>() {
  /**
   * The branch numbers 0 and 1 in fromJson are positions in this list, so reordering it changes
   * which adapter reads which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "resource_url")

  private val carouselDataDtoAdapter: JsonAdapter<CarouselDataDto> =
      moshi.adapter(CarouselDataDto::class.java, emptySet(), "data")

  private val resourceUrlDtoAdapter: JsonAdapter<ResourceUrlDto> =
      moshi.adapter(ResourceUrlDto::class.java, emptySet(), "urls")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WidgetsDto.CarouselDto").append(')') }

  public override fun fromJson(reader: JsonReader): WidgetsDto.CarouselDto {
    var data_: CarouselDataDto? = null
    var urls: ResourceUrlDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = carouselDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        1 -> urls = resourceUrlDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls",
            "resource_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so an unknown key of any shape is
          // passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detectable here, after the loop has seen every name in the object.
    return WidgetsDto.CarouselDto(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        urls = urls ?: throw Util.missingProperty("urls", "resource_url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WidgetsDto.CarouselDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null value_ was already rejected above, so both properties are written as present.
    writer.beginObject()
    writer.name("data")
    carouselDataDtoAdapter.toJson(writer, value_.data)
    writer.name("resource_url")
    resourceUrlDtoAdapter.toJson(writer, value_.urls)
    writer.endObject()
  }
}

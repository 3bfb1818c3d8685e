/*
 * Converts WidgetsDto.CarouselDto to and from a JSON object with "data" and "resource_url" keys,
 * which back its data and urls properties. The CarouselDataDto and ResourceUrlDto adapters are
 * fetched from Moshi once, in the constructor, and reused for every read and write. fromJson
 * accepts the keys in any order, ignores unknown ones, and constructs the DTO only when both
 * values are present. toJson always emits "data" first and "resource_url" second.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@SuppressWarnings("Unused", "ImportOrdering")
internal class WidgetsDto_CarouselDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidgetsDto.CarouselDto>() {
  /**
   * The order of names sets the indices that selectName returns: 0 for "data" and 1 for
   * "resource_url".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "resource_url")

  private val carouselDataDtoAdapter: JsonAdapter<CarouselDataDto> = moshi.adapter(CarouselDataDto::class.java, emptySet(), "data")

  /**
   * The urls property is read from the JSON key resource_url, so the lookup name and the JSON key
   * differ.
   */
  private val resourceUrlDtoAdapter: JsonAdapter<ResourceUrlDto> = moshi.adapter(ResourceUrlDto::class.java, emptySet(), "urls")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WidgetsDto.CarouselDto").append(')') }

  override fun fromJson(reader: JsonReader): WidgetsDto.CarouselDto {
    var data_: CarouselDataDto? = null
    var urls: ResourceUrlDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      // If a key repeats, the last value wins. An explicit null throws unexpectedNull instead of
      // being stored.
      0 -> data_ = carouselDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
      1 -> urls = resourceUrlDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls", "resource_url", reader)
      }
    }
    reader.endObject()
    // A local that is still null here means its key was absent from the object, and
    // missingProperty is thrown with both the property name and the JSON name.
    return WidgetsDto.CarouselDto(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        urls = urls ?: throw Util.missingProperty("urls", "resource_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WidgetsDto.CarouselDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    carouselDataDtoAdapter.toJson(writer, value_.data)
    writer.name("resource_url")
    resourceUrlDtoAdapter.toJson(writer, value_.urls)
    writer.endObject()
  }
}

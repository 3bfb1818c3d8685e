/*
 * Converts WidgetsDto.FaqsDto to and from a JSON object with the keys "data" and "resource_url".
 * Both keys are mandatory and decoded by nested adapters obtained from Moshi during construction.
 * fromJson gathers the values during a single scan of the object, ignores names it does not know,
 * and validates both values once the object ends. toJson rejects null and then writes both keys.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WidgetsDto_FaqsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WidgetsDto.FaqsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "resource_url")

  private val faqsDataDtoAdapter: JsonAdapter<FaqsDataDto> =
      moshi.adapter(FaqsDataDto::class.java, emptySet(), "data")

  /**
   * Label "urls" is the property name that this adapter's error reports use, distinct from the
   * JSON key.
   */
  private val resourceUrlDtoAdapter: JsonAdapter<ResourceUrlDto> =
      moshi.adapter(ResourceUrlDto::class.java, emptySet(), "urls")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("WidgetsDto.FaqsDto").append(')') }

  public override fun fromJson(reader: JsonReader): WidgetsDto.FaqsDto {
    var data_: FaqsDataDto? = null
    var urls: ResourceUrlDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull, whereas an absent key is reported later as
        // missingProperty.
        0 -> data_ = faqsDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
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
    // Called only after hasNext is false, so the reader has consumed every member of the object.
    reader.endObject()
    // Example: {"resource_url":{…}} alone leaves data_ null, so construction throws
    // missingProperty for data_.
    return WidgetsDto.FaqsDto(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        urls = urls ?: throw Util.missingProperty("urls", "resource_url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WidgetsDto.FaqsDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes in the same key order as the options list, "data" first.
    writer.beginObject()
    writer.name("data")
    faqsDataDtoAdapter.toJson(writer, value_.data)
    writer.name("resource_url")
    resourceUrlDtoAdapter.toJson(writer, value_.urls)
    writer.endObject()
  }
}

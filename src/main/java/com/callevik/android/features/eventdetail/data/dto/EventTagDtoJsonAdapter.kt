/*
 * Converts EventTagDto to and from JSON, matching four keys by index and delegating values to
 * adapters fetched once from Moshi. tag and display_name share one non-null String adapter and
 * must be present and non-null. prefix and localized are optional and stay null when absent.
 * Unknown keys are skipped, and writing emits tag, prefix, display_name and localized in that
 * order.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventTagDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventTagDto>() {
  /**
   * Option order defines the indices 0 to 3 used in fromJson, so the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tag", "prefix", "display_name",
      "localized")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "tag")

  private val nullableTagTypeDtoAdapter: JsonAdapter<TagTypeDto?> =
      moshi.adapter(TagTypeDto::class.java, emptySet(), "prefix")

  private val nullableLocalizedDisplayNameDtoAdapter: JsonAdapter<LocalizedDisplayNameDto?> =
      moshi.adapter(LocalizedDisplayNameDto::class.java, emptySet(), "localized")

  /**
   * Capacity 33 is exactly 21 for the prefix, 11 for EventTagDto and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("EventTagDto").append(')')
    }

  override fun fromJson(reader: JsonReader): EventTagDto {
    var tag: String? =
      null
    var prefix: TagTypeDto? = null
    var displayName: String? = null
    var localized: LocalizedDisplayNameDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for tag throws here at once instead of waiting for the missing-property
        // check. For example, {"tag": null} fails at this line, while {} fails at construction.
        0 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
            reader)
        1 -> prefix = nullableTagTypeDtoAdapter.fromJson(reader)
        2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "display_name", reader)
        3 -> localized = nullableLocalizedDisplayNameDtoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventTagDto(
        tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
        prefix = prefix,
        displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
            reader),
        localized = localized
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventTagDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag")
    stringAdapter.toJson(writer, value_.tag)
    writer.name("prefix")
    nullableTagTypeDtoAdapter.toJson(writer, value_.prefix)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("localized")
    nullableLocalizedDisplayNameDtoAdapter.toJson(writer, value_.localized)
    writer.endObject()
  }
}

/*
 * Converts SelectedEventTagsDto to and from a JSON object holding event_id and a tags array of
 * plain strings. Parsing fills two nullable locals in whatever order the keys arrive and skips any
 * other key. It constructs the DTO only after the object closes. Writing always emits event_id
 * first, then tags.
 */
package com.callevik.android.reviews.data.datasource.dto.tag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SelectedEventTagsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelectedEventTagsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event_id", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * 42 = 21 for GeneratedJsonAdapter( + 20 for SelectedEventTagsDto + 1 for the parenthesis, so
   * the builder never has to grow.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SelectedEventTagsDto").append(')') }

  public override fun fromJson(reader: JsonReader): SelectedEventTagsDto {
    var eventId: String? = null
    var tags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
            "event_id", reader)
        1 -> tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelectedEventTagsDto(
        eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SelectedEventTagsDto?) {
    // A null value is rejected rather than written as JSON null; writing null needs the adapter
    // wrapped with nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_id")
    stringAdapter.toJson(writer, value_.eventId)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}

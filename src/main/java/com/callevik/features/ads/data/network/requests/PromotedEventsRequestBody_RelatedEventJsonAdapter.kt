/*
 * Converts RelatedEvent to and from a JSON object with three optional string keys: id, name and
 * summary. One nullable String adapter from Moshi serves all three fields. fromJson and toJson
 * simply route each key through that adapter in the order of the options list.
 */
package com.callevik.features.ads.data.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PromotedEventsRequestBody_RelatedEventJsonAdapter(moshi: Moshi) : JsonAdapter<PromotedEventsRequestBody.RelatedEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "summary")

  /**
   * This adapter is shared by id, name and summary, even though it is created with the name id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("PromotedEventsRequestBody.RelatedEvent").append(')')
      }

  /**
   * Every field is optional and nullable: an absent key and a JSON null both yield null, unknown
   * keys are skipped, and a repeated key keeps its last value. For example, {"id":"a","x":1} gives
   * id="a", name=null and summary=null.
   */
  override fun fromJson(reader: JsonReader): PromotedEventsRequestBody.RelatedEvent {
    var id: String? = null
    var name: String? = null
    var summary: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> summary = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromotedEventsRequestBody.RelatedEvent(
        id = id,
        name = name,
        summary = summary
    )
  }

  /**
   * Names are written in the order id, name, summary, and each null property still passes through
   * the nullable adapter. A null value_ itself is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PromotedEventsRequestBody.RelatedEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value_.summary)
    writer.endObject()
  }
}

/*
 * Converts a TabResponse to and from a JSON object with the keys "title" and "slots", using String
 * and List<SlotResponse> adapters fetched once from the Moshi instance. fromJson reads keys in any
 * order, skips unknown ones and builds the result only after endObject. toJson writes both keys in
 * a fixed order. Title is required, while slots may be absent or null.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TabResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TabResponse>() {
  /**
   * selectName returns a key's position in this list, so 0 means title and 1 means slots;
   * reordering these names would swap the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "slots")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableListOfSlotResponseAdapter: JsonAdapter<List<SlotResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SlotResponse::class.java),
      emptySet(), "slots")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TabResponse").append(')') }

  override fun fromJson(reader: JsonReader): TabResponse {
    var title: String? = null
    var slots: List<SlotResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> slots = nullableListOfSlotResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TabResponse(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        slots = slots
    )
  }

  override fun toJson(writer: JsonWriter, value_: TabResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("slots")
    nullableListOfSlotResponseAdapter.toJson(writer, value_.slots)
    writer.endObject()
  }
}

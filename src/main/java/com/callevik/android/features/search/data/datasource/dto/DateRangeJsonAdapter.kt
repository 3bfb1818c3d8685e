/*
 * Reads and writes DateRange JSON objects through Moshi, sharing one String adapter for both
 * fields. fromJson collects to and from into nullable locals, ignores unknown names, and
 * constructs the DateRange only once the object ends. toJson emits to before from.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateRangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DateRange>() {
  /**
   * Index 0 is "to" and index 1 is "from"; the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("to", "from")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "to")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("DateRange").append(')') }

  override fun fromJson(reader: JsonReader): DateRange {
    var to: String? = null
    var from: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "to":null throws at once, while an absent "to" is only caught after endObject.
        0 -> to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        1 -> from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, including nested objects, are skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"from":"x","extra":1} skips extra, leaves to null, and throws missingProperty for
    // "to".
    return DateRange(
        to = to ?: throw Util.missingProperty("to", "to", reader),
        from = from ?: throw Util.missingProperty("from", "from", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DateRange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("to")
    stringAdapter.toJson(writer, value_.to)
    writer.name("from")
    stringAdapter.toJson(writer, value_.from)
    writer.endObject()
  }
}

/*
 * Reads and writes DateResponse as a JSON object with three required string keys: utc, timezone
 * and local. One shared string adapter handles every key. fromJson collects the values into locals
 * and skips unknown keys. After the object closes, it raises a missing-property error for any key
 * that was absent.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DateResponse>() {
  /**
   * Positions 0, 1 and 2 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("utc", "timezone", "local")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "utc")

  /**
   * 34 is the length of "GeneratedJsonAdapter(DateResponse)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter").append('(').append("DateResponse").append(')') }

  override fun fromJson(reader: JsonReader): DateResponse {
    var utc: String? = null
    var timezone: String? = null
    var local: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once rather than counting as absent; a repeated key
        // overwrites the earlier value.
        0 ->
            utc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("utc", "utc", reader)
        1 ->
            timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
                "timezone", reader)
        2 ->
            local = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("local", "local",
                reader)
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DateResponse(
        utc = utc ?: throw Util.missingProperty("utc", "utc", reader),
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        local = local ?: throw Util.missingProperty("local", "local", reader)
    )
  }

  /**
   * Writes the keys in the fixed order utc, timezone, local, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: DateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("utc")
    stringAdapter.toJson(writer, value_.utc)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("local")
    stringAdapter.toJson(writer, value_.local)
    writer.endObject()
  }
}

/*
 * Converts a JSON object with the string fields timezone, local and utc into a TicketSalesDateDto
 * and back, using Moshi. fromJson reads pairs in any order and matches each name by its index in
 * the options table. It stores each value in a nullable local, skips names it does not know, and
 * builds the DTO only after the object is closed. toJson writes the three names in a fixed order,
 * and all three values go through the one string adapter.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TicketSalesDateDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TicketSalesDateDto>() {
  /**
   * selectName returns the position of a name in this list, so the when branches 0 to 2 in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timezone", "local", "utc")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timezone")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TicketSalesDateDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): TicketSalesDateDto {
    var timezone: String? = null
    var local: String? = null
    var utc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here at once, because a null value cannot be told apart from an
        // absent key after the loop ends.
        0 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
            "timezone", reader)
        1 -> local = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("local", "local",
            reader)
        2 -> utc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("utc", "utc", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws, so {"timezone":"a","local":"b"} fails when it reaches utc. If a key
    // appears twice, the later value wins, because the local is simply reassigned.
    return TicketSalesDateDto(
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        local = local ?: throw Util.missingProperty("local", "local", reader),
        utc = utc ?: throw Util.missingProperty("utc", "utc", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: TicketSalesDateDto?) {
    // Null is rejected rather than written as JSON null. Callers that need null output wrap the
    // adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timezone")
    stringAdapter.toJson(writer, value.timezone)
    writer.name("local")
    stringAdapter.toJson(writer, value.local)
    writer.name("utc")
    stringAdapter.toJson(writer, value.utc)
    writer.endObject()
  }
}

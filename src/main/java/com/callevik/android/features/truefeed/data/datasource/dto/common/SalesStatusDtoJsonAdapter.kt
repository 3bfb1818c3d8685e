/*
 * Reads and writes the SalesStatusDto JSON object with Moshi, mapping snake_case keys to its five
 * properties. fromJson walks the object once and routes each key, by its position in the options
 * table, to either the shared nullable string adapter or the StatusDto adapter. It builds the DTO
 * only after endObject. toJson writes all five keys in a fixed order. Only sales_status is
 * required; the four string fields may be absent or null.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SalesStatusDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SalesStatusDto>() {
  /**
   * The order of these names is the contract with the when below, because selectName returns the
   * matched index: 0 is default_message, 1 sales_status, 2 message_code, 3 message and 4
   * message_type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default_message", "sales_status",
      "message_code", "message", "message_type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "defaultMessage")

  private val statusDtoAdapter: JsonAdapter<StatusDto> =
      moshi.adapter(StatusDto::class.java, emptySet(), "status")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SalesStatusDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): SalesStatusDto {
    var defaultMessage: String? = null
    var status: StatusDto? = null
    var messageCode: String? = null
    var message: String? = null
    var messageType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> defaultMessage = nullableStringAdapter.fromJson(reader)
        // An explicit "sales_status": null fails here at once, before the rest of the object is
        // read.
        1 -> status = statusDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "sales_status", reader)
        2 -> messageCode = nullableStringAdapter.fromJson(reader)
        3 -> message = nullableStringAdapter.fromJson(reader)
        4 -> messageType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipping only the name would leave the unknown value to be read
          // as if it were the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A sales_status key that never appeared is reported here, after the whole object has been
    // consumed.
    return SalesStatusDto(
        defaultMessage = defaultMessage,
        status = status ?: throw Util.missingProperty("status", "sales_status", reader),
        messageCode = messageCode,
        message = message,
        messageType = messageType
    )
  }

  /**
   * Null strings go through the nullable adapter, so whether their keys appear in the output
   * follows the writer's null-serialization setting.
   */
  public override fun toJson(writer: JsonWriter, value_: SalesStatusDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default_message")
    nullableStringAdapter.toJson(writer, value_.defaultMessage)
    writer.name("sales_status")
    statusDtoAdapter.toJson(writer, value_.status)
    writer.name("message_code")
    nullableStringAdapter.toJson(writer, value_.messageCode)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("message_type")
    nullableStringAdapter.toJson(writer, value_.messageType)
    writer.endObject()
  }
}

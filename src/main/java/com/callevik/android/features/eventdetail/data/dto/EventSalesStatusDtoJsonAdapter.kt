/*
 * Converts EventSalesStatusDto to and from a JSON object by matching its five keys to delegate
 * adapters fetched once from the given Moshi. Reading stores each value in a local and builds the
 * DTO only after endObject. As a result, sales_status must be present and non-null, while the
 * other four fields stay null when absent. Writing emits all five keys in a fixed order and
 * rejects a null DTO.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EventSalesStatusDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventSalesStatusDto>() {
  /**
   * Each name's position here is the index selectName returns, and the when branches in fromJson
   * depend on it. Reordering this list without renumbering those branches would put values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default_message",
      "sales_status", "message", "message_code", "message_type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "defaultMessage")

  private val salesStatusDtoAdapter: JsonAdapter<SalesStatusDto> =
      moshi.adapter(SalesStatusDto::class.java, emptySet(), "salesStatus")

  private val nullableMessageCodeDtoAdapter: JsonAdapter<MessageCodeDto?> =
      moshi.adapter(MessageCodeDto::class.java, emptySet(), "messageCode")

  private val nullableMessageTypeDtoAdapter: JsonAdapter<MessageTypeDto?> =
      moshi.adapter(MessageTypeDto::class.java, emptySet(), "messageType")

  /**
   * Capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EventSalesStatusDto").append(')')
    }

  override fun fromJson(reader: JsonReader): EventSalesStatusDto {
    var defaultMessage: String? = null
    var salesStatus: SalesStatusDto? =
      null
    var message: String? = null
    var messageCode: MessageCodeDto? = null
    var messageType: MessageTypeDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> defaultMessage = nullableStringAdapter.fromJson(reader)
        // An explicit null for sales_status fails here at once, while a missing key fails later at
        // construction; neither case falls back to a default.
        1 -> salesStatus = salesStatusDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("salesStatus", "sales_status", reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        3 -> messageCode = nullableMessageCodeDtoAdapter.fromJson(reader)
        4 -> messageType = nullableMessageTypeDtoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventSalesStatusDto(
        defaultMessage = defaultMessage,
        salesStatus = salesStatus ?: throw Util.missingProperty("salesStatus", "sales_status",
            reader),
        message = message,
        messageCode = messageCode,
        messageType = messageType
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventSalesStatusDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default_message")
    nullableStringAdapter.toJson(writer, value_.defaultMessage)
    writer.name("sales_status")
    salesStatusDtoAdapter.toJson(writer, value_.salesStatus)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("message_code")
    nullableMessageCodeDtoAdapter.toJson(writer, value_.messageCode)
    writer.name("message_type")
    nullableMessageTypeDtoAdapter.toJson(writer, value_.messageType)
    writer.endObject()
  }
}

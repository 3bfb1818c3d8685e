/*
 * Converts EventSalesStatusDto to and from JSON with snake_case keys, using one delegate adapter
 * per field type and sharing a nullable String adapter between default_message and message.
 * Reading fills nullable locals in any key order, skips unknown keys, and builds the DTO after
 * endObject. Only sales_status is enforced, by a null check on read and a missing-property check
 * at the end. Writing goes through the five keys in a fixed order.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EventSalesStatusDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventSalesStatusDto>() {
    /**
     * Position in this list is the index that selectName returns, so the when branches below
     * depend on this order; for example, 3 is message_code and 4 is message_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("default_message",
        "sales_status", "message", "message_code", "message_type")

    /**
     * Shared by defaultMessage and message, which are both nullable Strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "defaultMessage")

    private val salesStatusDtoAdapter: JsonAdapter<SalesStatusDto> =
        moshi.adapter(SalesStatusDto::class.java, emptySet(), "salesStatus")

    private val nullableMessageCodeDtoAdapter: JsonAdapter<MessageCodeDto?> =
        moshi.adapter(MessageCodeDto::class.java, emptySet(), "messageCode")

    private val nullableMessageTypeDtoAdapter: JsonAdapter<MessageTypeDto?> =
        moshi.adapter(MessageTypeDto::class.java, emptySet(), "messageType")

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EventSalesStatusDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): EventSalesStatusDto {
        var defaultMessage: String? = null
        var salesStatus: SalesStatusDto? = null
        var message: String? = null
        var messageCode: MessageCodeDto? = null
        var messageType: MessageTypeDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> defaultMessage = nullableStringAdapter.fromJson(reader)
                // Errors name both the Kotlin property salesStatus and the JSON key sales_status,
                // so a JSON null here reports which key was null.
                1 -> salesStatus = salesStatusDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("salesStatus", "sales_status", reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> messageCode = nullableMessageCodeDtoAdapter.fromJson(reader)
                4 -> messageType = nullableMessageTypeDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing sales_status key reaches this point as null and throws, while other absent
        // keys simply become null fields.
        return EventSalesStatusDto(
            defaultMessage = defaultMessage,
            salesStatus = salesStatus ?: throw Util.missingProperty("salesStatus",
                "sales_status", reader),
            message = message,
            messageCode = messageCode,
            messageType = messageType,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: EventSalesStatusDto?) {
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

/*
 * Converts a sales-status JSON object to and from SalesStatusDto with Moshi. fromJson reads keys
 * in any order and matches each one to an index in options. It skips unknown keys and passes each
 * value to one of two nested adapters. toJson writes the five keys in a fixed order. Only
 * sales_status is required: a JSON null and an absent key both throw, while the four message
 * strings may be null or missing.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SalesStatusDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SalesStatusDto>() {

    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * when branches in fromJson: 0 is default_message and 4 is message_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "default_message",
        "sales_status",
        "message_code",
        "message",
        "message_type",
    )

    /**
     * All four string fields share this adapter because it accepts null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "defaultMessage",
    )

    /**
     * It can return null for a JSON null, and fromJson turns that into an error instead of storing
     * it.
     */
    private val statusDtoAdapter: JsonAdapter<StatusDto> = moshi.adapter(
        StatusDto::class.java,
        emptySet(),
        "status",
    )

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SalesStatusDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SalesStatusDto {
        reader.beginObject()
        var defaultMessage: String? = null
        var status: StatusDto? = null
        var messageCode: String? = null
        var message: String? = null
        var messageType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for a name that is not in options, so both the name and
                    // its whole value are skipped to move the reader to the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    defaultMessage = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    // A JSON null throws here straight away, so an explicit null and an absent key
                    // give different errors.
                    status = statusDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "status",
                            "sales_status",
                            reader,
                        )
                }

                2 -> {
                    messageCode = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    messageType = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject. For example, {"message":"x"} is read
        // in full and then fails with missingProperty for status.
        return SalesStatusDto(
            defaultMessage = defaultMessage,
            status = status ?: throw Util.missingProperty(
                "status",
                "sales_status",
                reader,
            ),
            messageCode = messageCode,
            message = message,
            messageType = messageType,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SalesStatusDto?) {
        // Null is rejected because this adapter has no null-safe wrapper.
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

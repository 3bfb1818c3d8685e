/*
 * Converts `NotificationDto` to and from JSON objects with snake_case keys. `fromJson` streams one
 * object, matches each key against `options` by index, hands the value to a typed adapter resolved
 * from `moshi` at construction, and stores it in a nullable local. After the object closes, every
 * field except `cta` must have been seen, or a missing-property error is thrown. `toJson` writes
 * the same nine keys in the same fixed order through the same adapters.
 */
package com.callevik.android.features.userprofile.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

internal class NotificationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationDto>() {
    /**
     * The indices 0 to 8 in `fromJson`'s `when` follow this order, so a key must be reordered in
     * both places; for example "created" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message_id", "title", "body",
            "cta", "url", "created", "channel_id", "notification_id", "message_status")

    /**
     * One String adapter serves all required string fields; the last argument only names the
     * property in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "messageId")

    /**
     * Kept apart from `stringAdapter` because its result is stored without a null check, letting
     * `cta` stay null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cta")

    /**
     * Moshi has no built-in java.time adapter, so one must be registered on the Moshi passed in or
     * this lookup fails at construction.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "created")

    private val messageStatusDtoAdapter: JsonAdapter<MessageStatusDto> =
        moshi.adapter(MessageStatusDto::class.java, emptySet(), "messageStatus")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationDto)"

    /**
     * A local still null after the loop means the key never appeared; a key present with a JSON
     * null fails earlier inside the loop instead.
     */
    override fun fromJson(reader: JsonReader): NotificationDto {
        var messageId: String? = null
        var title: String? = null
        var body: String? = null
        var cta: String? = null
        var url: String? = null
        var created: LocalDateTime? = null
        var channelId: String? = null
        var notificationId: String? = null
        var messageStatus: MessageStatusDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Keys not in `options` are skipped with their values, so extra fields sent by the
                // server are ignored.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // A repeated key is read again and the later value overwrites the earlier one.
                messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
                    "message_id", reader)
            }
            1 -> {
                title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
            }
            2 -> {
                body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
                    reader)
            }
            3 -> {
                // Both a JSON null and an absent key leave `cta` null.
                cta = nullableStringAdapter.fromJson(reader)
            }
            4 -> {
                url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
            }
            5 -> {
                created = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created", reader)
            }
            6 -> {
                channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
                    "channel_id", reader)
            }
            7 -> {
                notificationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "notificationId", "notification_id", reader)
            }
            8 -> {
                messageStatus = messageStatusDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "messageStatus", "message_status", reader)
            }
            else -> Unit
            }
        }
        reader.endObject()
        // Missing checks run only after the whole object is consumed; an object lacking "url" is
        // read to its end and then fails on `url`.
        return NotificationDto(
                messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                cta = cta,
                url = url ?: throw Util.missingProperty("url", "url", reader),
                created = created ?: throw Util.missingProperty("created", "created", reader),
                channelId = channelId ?: throw Util.missingProperty("channelId", "channel_id",
                reader),
                notificationId = notificationId ?: throw Util.missingProperty("notificationId",
                "notification_id", reader),
                messageStatus = messageStatus ?: throw Util.missingProperty("messageStatus",
                "message_status", reader)
        )
	}

    /**
     * A null value is rejected; callers that need nulls must wrap this adapter with `nullSafe()`.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("cta")
        nullableStringAdapter.toJson(writer, value_.cta)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("created")
        localDateTimeAdapter.toJson(writer, value_.created)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("notification_id")
        stringAdapter.toJson(writer, value_.notificationId)
        writer.name("message_status")
        messageStatusDtoAdapter.toJson(writer, value_.messageStatus)
        writer.endObject()
        }
}

/*
 * Converts `NotificationsDto`, a list of notifications plus pagination, to and from JSON.
 * `fromJson` reads the object key by key, sends "notifications" to a list adapter and "pagination"
 * to a `Pagination` adapter, skips other keys, and requires both after the object closes. `toJson`
 * writes both keys in that order.
 */
package com.callevik.android.features.userprofile.data.api.dto

import com.callevik.android.network.responses.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NotificationsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notifications", "pagination")

    /**
     * Built from a parameterized List type, so each element is decoded by whatever
     * `NotificationDto` adapter the Moshi instance resolves.
     */
    private val listOfNotificationDtoAdapter: JsonAdapter<List<NotificationDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NotificationDto::class.java),
            emptySet(), "notifications")

    private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(Pagination::class.java,
        emptySet(), "pagination")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationsDto)"

    override fun fromJson(reader: JsonReader): NotificationsDto {
        var notifications: List<NotificationDto>? = null
        var pagination: Pagination? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // An empty array gives an empty list, but a JSON null fails here.
                notifications = listOfNotificationDtoAdapter.fromJson(reader) ?: throw
                	Util.unexpectedNull("notifications", "notifications", reader)
            }
            1 -> {
                pagination = paginationAdapter.fromJson(reader) ?: throw
                	Util.unexpectedNull("pagination", "pagination", reader)
            }
            else -> Unit
            }
        }
        reader.endObject()
        // Either key absent throws a missing-property error once the whole object has been read.
        return NotificationsDto(
                notifications = notifications ?: throw
                	Util.missingProperty("notifications", "notifications", reader),
                pagination = pagination ?: throw Util.missingProperty("pagination", "pagination",
                reader)
        )
    }

    /**
     * Like `fromJson`, this rejects a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notifications")
        listOfNotificationDtoAdapter.toJson(writer, value_.notifications)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
        }
}

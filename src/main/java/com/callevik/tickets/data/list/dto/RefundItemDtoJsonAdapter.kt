/*
 * Moshi adapter that reads and writes a RefundItemDto by hand. fromJson collects the four keys
 * into nullable locals in whatever order they arrive, ignores any other key, and builds the object
 * only once all four were seen. Each field goes through an adapter taken from the Moshi instance,
 * so the status and type enums are read by the adapters Moshi supplies for those types.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes [RefundItemDto] (the adapter Moshi looks up for the class). */
class RefundItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RefundItemDto>() {
    /**
     * The key order here fixes the indexes matched below: 0 order_id, 1 event_id, 2 status, 3
     * item_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "event_id", "status", "item_type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet())
    private val refundItemStatusDtoAdapter: JsonAdapter<RefundItemStatusDto> = moshi.adapter(RefundItemStatusDto::class.java, emptySet())
    private val refundItemTypeDtoAdapter: JsonAdapter<RefundItemTypeDto> = moshi.adapter(RefundItemTypeDto::class.java, emptySet())

    override fun fromJson(reader: JsonReader): RefundItemDto {
        var order: String? = null
        var event: String? = null
        var status: RefundItemStatusDto? = null
        var type: RefundItemTypeDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails at once through unexpectedNull, which names
                // both the Kotlin property and the JSON key.
                0 -> { order = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order_id", reader) }
                1 -> { event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event_id", reader) }
                2 -> { status = refundItemStatusDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader) }
                3 -> { type = refundItemTypeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "item_type", reader) }
                else -> {
                    // A key outside the list is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails through missingProperty, checked in argument order; an
        // object with only order_id and status throws for event_id, the first missing one.
        return RefundItemDto(
            order = order ?: throw Util.missingProperty("order", "order_id", reader),
            event = event ?: throw Util.missingProperty("event", "event_id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            type = type ?: throw Util.missingProperty("type", "item_type", reader),
        )
    }

    /**
     * toJson always writes all four keys in this fixed order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value: RefundItemDto?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("order_id")
        stringAdapter.toJson(writer, value.order)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.event)
        writer.name("status")
        refundItemStatusDtoAdapter.toJson(writer, value.status)
        writer.name("item_type")
        refundItemTypeDtoAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefundItemDto)"
}

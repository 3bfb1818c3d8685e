/*
 * Moshi adapter for RefundItem, the item the app sends in a refund request. fromJson requires
 * order_id and lets item_type fall back to the class's default value, while toJson always writes
 * both keys.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes [RefundItem] (the adapter Moshi looks up for the class). */
class RefundItemJsonAdapter(moshi: Moshi) : JsonAdapter<RefundItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "item_type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet())

    override fun fromJson(reader: JsonReader): RefundItem {
        var order: String? = null
        var type: String? = null
        // typeSet records whether item_type appeared, because the null local alone can't tell an
        // absent key from an unread one; a JSON null is already rejected in its branch.
        var typeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { order = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order_id", reader) }
                1 -> { type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "item_type", reader); typeSet = true }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without item_type the type is the string "order", the same as RefundItem's default; for
        // example {"order_id":"7"} reads as RefundItem("7", "order").
        return RefundItem(
            order = order ?: throw Util.missingProperty("order", "order_id", reader),
            type = if (typeSet) type!! else "order",
        )
    }

    override fun toJson(writer: JsonWriter, value: RefundItem?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("order_id")
        stringAdapter.toJson(writer, value.order)
        writer.name("item_type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefundItem)"
}

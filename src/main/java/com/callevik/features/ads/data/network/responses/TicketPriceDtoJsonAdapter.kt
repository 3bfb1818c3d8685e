/*
 * Converts between TicketPriceDto and JSON objects with display, currency and value keys, using
 * one String and one Int delegate obtained from Moshi. Reading requires all three keys with
 * non-null values and skips any others; writing always emits all three in that order.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketPriceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketPriceDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("display", "currency", "value")

    /**
     * One String adapter reads and writes both display and currency.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "display")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "value")

    /**
     * Capacity 36 equals the label length: 21 for the prefix with its opening parenthesis, 14 for
     * TicketPriceDto, 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(36).apply {
            append("GeneratedJsonAdapter(").append("TicketPriceDto").append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): TicketPriceDto {
        reader.beginObject()
        var display: String? = null
        var currency: String? = null
        var value: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are not consumed by selectName, so the name and its value are
                    // both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // The Elvis throw fails at once when the delegate returns null, naming both the
                // property and its JSON key.
                0 -> display = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display", "display",
                    reader)
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency",
                    reader)
                // Errors for this key name the property value__ while the JSON key stays value.
                2 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // Keys that never appeared are caught here; if several are absent, the first of display,
        // currency, value is the one reported.
        return TicketPriceDto(
            display = display ?: throw Util.missingProperty("display", "display", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TicketPriceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        stringAdapter.toJson(writer, value_.display)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

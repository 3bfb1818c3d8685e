/*
 * Converts EventSalesStatusDto to and from JSON with Moshi's streaming reader and writer. fromJson
 * fills salesStatus and currency from branches 0 and 1 of the options table, skips any other key
 * along with its value, and constructs the DTO after the object ends. toJson writes sales_status
 * and then currency.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventSalesStatusDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventSalesStatusDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sales_status", "currency")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "salesStatus")

    override fun fromJson(reader: JsonReader): EventSalesStatusDto {
        var salesStatus: String? = null
        var currency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null for either key throws here, and if a key repeats, the last value
            // wins.
            when (reader.selectName(options)) {
                0 ->
                    salesStatus = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("salesStatus", "sales_status", reader)
                1 ->
                    currency = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("currency", "currency", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For the input {"currency":"EUR"}, currency is set but salesStatus stays null, so this
        // throws a missing-property error for sales_status.
        return EventSalesStatusDto(
            salesStatus = salesStatus ?:
                    throw Util.missingProperty("salesStatus", "sales_status", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventSalesStatusDto?) {
        writer.run {
            if (value_ == null) {
                // A null DTO throws; wrap this adapter with nullSafe() to write nulls.
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("sales_status")
            stringAdapter.toJson(this, value_.salesStatus)
            name("currency")
            stringAdapter.toJson(this, value_.currency)
            endObject()
        }
    }

    /**
     * 41 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 19 for
     * "EventSalesStatusDto" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EventSalesStatusDto").append(')')
    }
}

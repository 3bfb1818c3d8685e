/*
 * Converts between EventSalesStatus and a JSON object whose keys sales_status and currency are
 * both required. fromJson walks the object key by key and hands each known name to a nested
 * adapter taken once from the Moshi instance in the constructor. It builds the value only after
 * the object is closed. toJson writes both keys in a fixed order through the same nested adapters.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventSalesStatusJsonAdapter(moshi: Moshi) : JsonAdapter<EventSalesStatus>() {
    /**
     * Position matters here: selectName returns 0 for sales_status and 1 for currency, and the
     * when branches in fromJson depend on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sales_status", "currency")

    private val statusDtoAdapter: JsonAdapter<StatusDto> =
        moshi.adapter(StatusDto::class.java, emptySet(), "salesStatus")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    override fun toString(): String = "GeneratedJsonAdapter(${"EventSalesStatus"})"

    override fun fromJson(reader: JsonReader): EventSalesStatus {
        var salesStatus: StatusDto? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value, so {"sales_status":
            // {...}, "currency": "EUR", "extra": 1} still reads. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    salesStatus = statusDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "salesStatus", "sales_status", reader
                    )
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency", "currency", reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key present with a JSON null already failed inside the loop; a key that never appeared
        // fails here.
        return EventSalesStatus(
            salesStatus = salesStatus ?: throw Util.missingProperty(
                "salesStatus", "sales_status", reader
            ),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EventSalesStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sales_status")
        statusDtoAdapter.toJson(writer, value.salesStatus)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}

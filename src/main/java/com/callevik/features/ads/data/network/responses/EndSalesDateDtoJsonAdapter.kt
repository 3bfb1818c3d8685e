/*
 * Reads and writes EndSalesDateDto with Moshi's streaming API, using one shared string adapter for
 * all three properties. fromJson collects utc, timezone and local as the keys arrive in any order,
 * skips unknown keys, and builds the DTO only after the object closes. toJson writes the three
 * keys in options order.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EndSalesDateDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EndSalesDateDto>() {
    /**
     * Indexes 0, 1 and 2 here are the when branches in fromJson, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("utc", "timezone", "local")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "utc")

    override fun fromJson(reader: JsonReader): EndSalesDateDto {
        var utc: String? = null
        var timezone: String? = null
        var local: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a known key throws immediately, and a repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                0 ->
                    utc = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("utc", "utc", reader)
                1 ->
                    timezone = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("timezone", "timezone", reader)
                2 ->
                    local = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("local", "local", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its slot null and throws here, checked utc first, then
        // timezone, then local.
        return EndSalesDateDto(
            utc = utc ?: throw Util.missingProperty("utc", "utc", reader),
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            local = local ?: throw Util.missingProperty("local", "local", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EndSalesDateDto?) {
        writer.run {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("utc")
            stringAdapter.toJson(this, value_.utc)
            name("timezone")
            stringAdapter.toJson(this, value_.timezone)
            name("local")
            stringAdapter.toJson(this, value_.local)
            endObject()
        }
    }

    /**
     * 37 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 15 for
     * "EndSalesDateDto" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EndSalesDateDto").append(')')
    }
}

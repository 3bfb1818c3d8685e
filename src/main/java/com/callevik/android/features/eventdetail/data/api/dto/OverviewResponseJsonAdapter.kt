/*
 * Reads and writes OverviewResponse as a JSON object whose single required key overviewHTML holds
 * a string. fromJson skips every other key and fails if overviewHTML is missing or null. toJson
 * writes just that one key.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OverviewResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OverviewResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "overviewHTML",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "overviewHTML",
        )

    override fun toString(): String {
        // Capacity 38 equals the built text's length: 21 characters before the name, 16 for
        // OverviewResponse and 1 for the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("OverviewResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): OverviewResponse? {
        reader.beginObject()
        var overviewHTML: String? = null
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            when (reader.selectName(options)) {
                // overviewHTML
                0 ->
                    overviewHTML =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "overviewHTML",
                                "overviewHTML",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any other key, even one with a large nested value, is skipped whole, so
                    // parsing continues at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty here. A present null already threw unexpectedNull
        // in the loop, so the string passed on is never null.
        return OverviewResponse(
            overviewHTML =
                overviewHTML ?: throw Util.missingProperty(
                    "overviewHTML",
                    "overviewHTML",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OverviewResponse?,
    ) {
        // Null input throws instead of writing a JSON null; wrapping this adapter with nullSafe()
        // handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overviewHTML")
        stringAdapter.toJson(
            writer,
            value_.overviewHTML,
        )
        writer.endObject()
    }
}

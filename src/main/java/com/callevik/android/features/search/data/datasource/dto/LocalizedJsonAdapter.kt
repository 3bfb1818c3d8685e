/*
 * Reads and writes Localized as a JSON object holding a single required string under
 * "display_name", mapped to the displayName property. Other keys are skipped on read. A missing or
 * null display_name throws, and toJson writes only that key.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalizedJsonAdapter(moshi: Moshi) : JsonAdapter<Localized>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "displayName")

    override fun toString(): String = "GeneratedJsonAdapter(Localized)"

    override fun fromJson(reader: JsonReader): Localized {
        reader.beginObject()
        var displayName: String? = null
        while (reader.hasNext()) {
            // Only index 0 or -1 can come back, since the options list holds a single name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> displayName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("displayName", "display_name", reader)
            }
        }
        reader.endObject()
        // For example {"display_name":"X","extra":1} gives Localized(displayName = "X"), while {}
        // throws a missing-property error.
        return Localized(
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Localized?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}

/*
 * Reads and writes FormatDto as a JSON object with the keys "id", "short_name" and
 * "short_name_localized". All three are required strings decoded by one shared String adapter.
 * fromJson collects them in any order, ignores other keys and throws if any is absent or null,
 * while toJson emits them in a fixed order.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormatDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FormatDto>() {
    /**
     * Indexes 0, 1 and 2 from selectName map to id, short_name and short_name_localized in the
     * when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "short_name",
        "short_name_localized")

    /**
     * Serves all three fields because they share the String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(FormatDto)"

    override fun fromJson(reader: JsonReader): FormatDto {
        reader.beginObject()
        var id: String? = null
        var shortName: String? = null
        var shortNameLocalized: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of these keys throws at once, naming both the Kotlin
                // property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> shortName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shortName", "short_name", reader)
                2 -> shortNameLocalized = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shortNameLocalized", "short_name_localized", reader)
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object is read, so the first absent
        // property in this order is the one reported.
        return FormatDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            shortName = shortName ?: throw Util.missingProperty("shortName", "short_name", reader),
            shortNameLocalized = shortNameLocalized ?: throw
                    Util.missingProperty("shortNameLocalized", "short_name_localized", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormatDto?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("short_name")
        stringAdapter.toJson(writer, value_.shortName)
        writer.name("short_name_localized")
        stringAdapter.toJson(writer, value_.shortNameLocalized)
        writer.endObject()
    }
}

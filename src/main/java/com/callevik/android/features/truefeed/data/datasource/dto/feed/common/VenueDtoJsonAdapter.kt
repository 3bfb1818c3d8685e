/*
 * Reads and writes VenueDto JSON objects that hold one required name string. fromJson scans every
 * key, keeps only name and skips the rest, then builds the DTO after the object closes. toJson
 * writes back the single name key.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "MaxLineLength",
    "MagicNumber",
    "NewLineAtEndOfFile",
)
class VenueDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VenueDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
    )

    /**
     * This adapter is declared non-null, but fromJson still guards against a null result for an
     * explicit JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("VenueDto").append(')')
    }

    override fun fromJson(reader: JsonReader): VenueDto {
        reader.beginObject()
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for name throws straight away. If name appears twice, the later
                    // value replaces the earlier one.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // A missing key is reported only after the object is consumed. For example, {"city":"x"}
        // skips city and then throws missingProperty for name.
        return VenueDto(
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VenueDto?) {
        // Null is rejected because this adapter has no null-safe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

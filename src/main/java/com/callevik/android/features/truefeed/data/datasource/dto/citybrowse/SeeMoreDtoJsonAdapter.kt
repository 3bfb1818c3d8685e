/*
 * Reads and writes a SeeMoreDto as a JSON object whose only recognised key is params. The nested
 * object is handed to the SeeMoreParametersDto adapter obtained from the injected Moshi. Unlike
 * the search body adapters, nothing here is required: a missing key or a JSON null both leave
 * params null.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.citybrowse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SeeMoreDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SeeMoreDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("params")

    /**
     * The nullable adapter accepts JSON null for params instead of rejecting it.
     */
    private val nullableSeeMoreParametersDtoAdapter: JsonAdapter<SeeMoreParametersDto?> = moshi.adapter(
        SeeMoreParametersDto::class.java,
        emptySet(),
        "params",
    )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SeeMoreDto").append(')')
    }

    /**
     * If params appears twice, the last value wins. Any other key is skipped, so {} yields
     * SeeMoreDto(params = null).
     */
    override fun fromJson(reader: JsonReader): SeeMoreDto? {
        var params: SeeMoreParametersDto? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> params = nullableSeeMoreParametersDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SeeMoreDto(
            params = params,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SeeMoreDto?,
    ) {
        // A null DTO is refused, so callers wrap the adapter with nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        // A null params is passed on and written as JSON null. Whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableSeeMoreParametersDtoAdapter.toJson(writer, value_.params)
        writer.endObject()
    }
}

/*
 * Reads and writes PushChannelPreferencesDto as a JSON object whose single preferences key holds
 * an array. Moshi builds the array adapter for List<PushChannelPreferenceDto>, and that adapter
 * handles each element through the adapter Moshi resolves for PushChannelPreferenceDto. Parsing
 * requires the key to be present and non-null.
 */
package com.callevik.android.pushnotifications.data.datasource.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PushChannelPreferencesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PushChannelPreferencesDto>() {

    private val options = JsonReader.Options.of("preferences")

    /**
     * Types.newParameterizedType supplies the element type, which a plain List class token cannot
     * carry.
     */
    private val listAdapter: JsonAdapter<List<PushChannelPreferenceDto>> = moshi
        .adapter(
            Types.newParameterizedType(List::class.java, PushChannelPreferenceDto::class.java),
            emptySet(),
            "preferences"
        )

    override fun fromJson(reader: JsonReader): PushChannelPreferencesDto {
        var preferences: List<PushChannelPreferenceDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array is rejected, but an empty array is accepted and yields an empty
                // list.
                0 -> preferences = listAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull(
                            "preferences",
                            "preferences",
                            reader
                        )
                -1 -> {
                    // Any other key at this level is skipped together with its whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PushChannelPreferencesDto(
            preferences = preferences
                ?: throw Util
                    .missingProperty(
                        "preferences",
                        "preferences",
                        reader
                    )
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushChannelPreferencesDto?) {
        // Passing null directly throws, so callers that want null written must wrap the adapter
        // with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("preferences"); listAdapter.toJson(writer, value_.preferences)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushChannelPreferencesDto)"
}

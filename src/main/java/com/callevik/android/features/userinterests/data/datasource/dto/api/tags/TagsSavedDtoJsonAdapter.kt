/*
 * Maps the saved-tags object to TagsSavedDto. The tags array is handed to a list adapter whose
 * elements come from the TagSavedDto adapter resolved from Moshi, and every other key is skipped.
 * The result is built only once the object ends, so a missing or null tags value throws instead of
 * giving an empty list.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.tags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TagsSavedDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagsSavedDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags")

    private val listOfTagSavedDtoAdapter: JsonAdapter<List<TagSavedDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TagSavedDto::class.java),
        emptySet(), "tags")

    /**
     * 34 matches the output length: 21 for the prefix, 12 for TagsSavedDto and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TagsSavedDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TagsSavedDto {
        var tags: List<TagSavedDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tags = listOfTagSavedDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("tags", "tags", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TagsSavedDto(
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TagsSavedDto?) {
        // Writing null is refused here, so callers that may hold null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        listOfTagSavedDtoAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}

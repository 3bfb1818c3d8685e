/*
 * Reads and writes the request body object, whose one key, tags, holds a list of strings. The list
 * itself goes through a Moshi list adapter. Unknown keys are skipped on read, a null or missing
 * tags value throws, and writing emits the single tags key.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.tags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TagsPostBodyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagsPostBodyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "tags")

    /**
     * 37 equals the result length: 21 for the prefix, 15 for TagsPostBodyDto and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TagsPostBodyDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TagsPostBodyDto {
        var tags: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later occurrence of tags replaces an earlier one. An empty JSON array is
                // accepted and gives an empty list.
                0 -> tags = listOfStringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("tags", "tags", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TagsPostBodyDto(
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TagsPostBodyDto?) {
        // A null value is rejected rather than written as JSON null. Wrapping the adapter with
        // nullSafe() makes it write null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}

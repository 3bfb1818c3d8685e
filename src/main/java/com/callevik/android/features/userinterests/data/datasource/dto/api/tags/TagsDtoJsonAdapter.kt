/*
 * Converts TagsDto to and from JSON with Moshi. The pagination and tags values are handled by
 * adapters taken from the Moshi instance in the constructor, and this class only walks the
 * object's keys. Reading stores each known key in a local, skips any other key, and builds the DTO
 * only after the closing brace, so both keys must be present and non-null. Writing emits both
 * keys, pagination first.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.tags

import com.callevik.android.features.userinterests.data.datasource.api.dto.PaginationDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TagsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagsDto>() {
    /**
     * The position in this list is what selectName returns: 0 for pagination, 1 for tags, and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagination",
        "tags")

    private val paginationDtoAdapter: JsonAdapter<PaginationDto> =
        moshi.adapter(PaginationDto::class.java, emptySet(), "pagination")

    private val listOfTagDtoAdapter: JsonAdapter<List<TagDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TagDto::class.java),
        emptySet(), "tags")

    /**
     * Capacity 29 is the exact length of the result: 21 characters for the prefix, 7 for TagsDto
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("TagsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TagsDto {
        var pagination: PaginationDto? = null
        var tags: List<TagDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value replaces the earlier one. An explicit
                // JSON null throws here instead of leaving the field unset.
                0 -> pagination = paginationDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("pagination", "pagination", reader)
                1 -> tags = listOfTagDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("tags", "tags", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, and it throws here after the whole
        // object has been read.
        return TagsDto(
            pagination = pagination ?: throw Util.missingProperty("pagination", "pagination",
                reader),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TagsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationDtoAdapter.toJson(writer, value_.pagination)
        writer.name("tags")
        listOfTagDtoAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}

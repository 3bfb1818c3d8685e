/*
 * Maps SocialUserDto to and from JSON with Moshi. fromJson collects "id", "name" and
 * "profilePictureUrl" into locals, skipping any other key, and then builds the DTO. id and name
 * are required, while the picture URL may be absent or null. toJson writes the same three keys in
 * that order.
 */
package com.callevik.android.features.socialgraph.core.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialUserDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialUserDto>() {
    private val options = JsonReader.Options.of("id", "name", "profilePictureUrl")

    /**
     * Shared by both required fields, id and name; "id" is only the label it is requested under.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "profilePictureUrl"
    )

    override fun fromJson(reader: JsonReader): SocialUserDto {
        var id: String? = null
        var name: String? = null
        // Holds the "profilePictureUrl" value despite its name, and is passed as profilePictureUrl
        // below.
        var thumbnailUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                // An explicit null simply stores null here, and a later duplicate key replaces the
                // earlier value.
                2 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The id check runs before the name check, so {"profilePictureUrl":"p"}, which lacks both,
        // reports id first.
        return SocialUserDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            profilePictureUrl = thumbnailUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: SocialUserDto?) {
        // Null values are refused outright; callers who want null output need the nullSafe wrapper
        // named in the message.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("profilePictureUrl")
        nullableStringAdapter.toJson(writer, value.profilePictureUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SocialUserDto)"
}

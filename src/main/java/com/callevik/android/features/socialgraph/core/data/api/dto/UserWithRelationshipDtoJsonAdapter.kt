/*
 * Reads a JSON object with "user" and "relationship" keys into a UserWithRelationshipDto and
 * writes one back out, passing each field to the Moshi adapter for its type. While parsing,
 * fromJson keeps the fields in local nullable variables and skips unknown keys. Only after the
 * object closes does it build the DTO, and at that point "user" is required. toJson rejects a null
 * value outright.
 */
package com.callevik.android.features.socialgraph.core.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserWithRelationshipDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserWithRelationshipDto>() {
    /**
     * selectName returns the index of the matched name: 0 for "user", 1 for "relationship", and -1
     * for any other name, so the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "relationship")

    private val socialUserDtoAdapter: JsonAdapter<SocialUserDto> =
        moshi.adapter(SocialUserDto::class.java, emptySet(), "user")

    private val nullableSocialRelationshipDtoAdapter: JsonAdapter<SocialRelationshipDto?> =
        moshi.adapter(SocialRelationshipDto::class.java, emptySet(), "relationship")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UserWithRelationshipDto")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): UserWithRelationshipDto {
        var user: SocialUserDto? = null
        var relationship: SocialRelationshipDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null for "user" fails here with unexpectedNull instead of
                    // leaving the variable null.
                    user = socialUserDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                }

                // Null is accepted for "relationship"; if a key appears twice, the later value
                // overwrites the earlier one.
                1 -> relationship = nullableSocialRelationshipDtoAdapter.fromJson(reader)
                -1 -> {
                    // Both skips are needed to step over an unknown name together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If "user" never appeared, for example in {"relationship":{}}, missingProperty is thrown
        // only after the whole object has been read.
        return UserWithRelationshipDto(
            user ?: throw Util.missingProperty("user", "user", reader),
            relationship
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserWithRelationshipDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        socialUserDtoAdapter.toJson(writer, value_.user)
        writer.name("relationship")
        // The "relationship" name is always written, even when the value is null.
        nullableSocialRelationshipDtoAdapter.toJson(writer, value_.relationship)
        writer.endObject()
    }
}

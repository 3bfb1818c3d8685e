/*
 * Converts SocialUserRelationshipEdgeDto to and from JSON with Moshi. It reads an optional
 * "isPending" Boolean and a required "type" enum, skips unknown keys, and writes both keys back in
 * the same order.
 */
package com.callevik.android.features.socialgraph.core.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialUserRelationshipEdgeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialUserRelationshipEdgeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isPending", "type")

    /**
     * Uses the boxed Boolean type so that a missing or null "isPending" stays null instead of
     * becoming false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isPending"
    )

    /**
     * Whatever adapter Moshi supplies for SocialUserRelationshipType decodes this field. With
     * Moshi's standard enum adapter, the string must equal FOLLOW, CONTACT or NONE.
     */
    private val socialUserRelationshipTypeAdapter: JsonAdapter<SocialUserRelationshipType> =
        moshi.adapter(SocialUserRelationshipType::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(SocialUserRelationshipEdgeDto)"

    override fun fromJson(reader: JsonReader): SocialUserRelationshipEdgeDto {
        var isPending: Boolean? = null
        var type: SocialUserRelationshipType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isPending = nullableBooleanAdapter.fromJson(reader)
                1 -> type = socialUserRelationshipTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type":"FOLLOW"} yields isPending = null and type = FOLLOW, while
        // {"isPending":true} throws for the missing type.
        return SocialUserRelationshipEdgeDto(
                isPending = isPending,
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SocialUserRelationshipEdgeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPending")
        nullableBooleanAdapter.toJson(writer, value.isPending)
        writer.name("type")
        socialUserRelationshipTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}

/*
 * Decodes and encodes SocialRelationshipDto with Moshi. It hands each of the "in" and "out"
 * objects to a single edge adapter and rejects input where either one is absent or null.
 */
package com.callevik.android.features.socialgraph.core.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialRelationshipDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SocialRelationshipDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("in", "out")

    /**
     * One adapter instance serves both keys because they share a type; the "in" passed here is
     * only the label the adapter is requested under, not a limit to that key.
     */
    private val socialUserRelationshipEdgeDtoAdapter:
            JsonAdapter<SocialUserRelationshipEdgeDto> =
            moshi.adapter(SocialUserRelationshipEdgeDto::class.java, emptySet(), "in")

    override fun toString(): String = "GeneratedJsonAdapter(SocialRelationshipDto)"

    override fun fromJson(reader: JsonReader): SocialRelationshipDto {
        var `in`: SocialUserRelationshipEdgeDto? = null
        var out: SocialUserRelationshipEdgeDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> `in` = socialUserRelationshipEdgeDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("in_", "in", reader)
                1 -> out = socialUserRelationshipEdgeDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("out_", "out", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"in":{...},"extra":0}, the extra key is skipped, and then the missing out
        // throws after endObject.
        return SocialRelationshipDto(
                `in` = `in` ?: throw Util.missingProperty("in_", "in", reader),
                out = out ?: throw Util.missingProperty("out_", "out", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SocialRelationshipDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("in")
        socialUserRelationshipEdgeDtoAdapter.toJson(writer, value.`in`)
        writer.name("out")
        socialUserRelationshipEdgeDtoAdapter.toJson(writer, value.out)
        writer.endObject()
    }
}

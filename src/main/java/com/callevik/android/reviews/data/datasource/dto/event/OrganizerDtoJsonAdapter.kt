/*
 * Converts between an organizer JSON object and OrganizerDto. fromJson walks the keys once,
 * matching each against an Options table by index and passing each value to a per-type adapter
 * from the Moshi instance; the nested image goes to Moshi's ImageResourceDto adapter. The keys id,
 * name, image and followed_by_you must be present and non-null, while num_followers may be null or
 * absent. toJson writes all five keys back in a fixed order.
 */
package com.callevik.android.reviews.data.datasource.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrganizerDtoJsonAdapter(moshi: Moshi): JsonAdapter<OrganizerDto>() {
    /**
     * The positions here are the indices that the when branches in fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "image",
        "followed_by_you",
        "num_followers"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val imageResourceDtoAdapter: JsonAdapter<ImageResourceDto> =
        moshi.adapter(ImageResourceDto::class.java, emptySet(), "image")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isFollowedByYou")
    /**
     * Requesting the boxed Integer type gives an adapter that returns null for a JSON null, and
     * followers keeps that null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "followers")

    /**
     * 34 is the exact length of the result: 21 prefix characters, 12 for the type name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OrganizerDto").append(')')
    }

    override fun fromJson(reader: JsonReader): OrganizerDto {
        var id: String? = null
        var name: String? = null
        var image: ImageResourceDto? = null
        var followedByYou: Boolean? = null
        var followers: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> image = imageResourceDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                3 -> followedByYou = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFollowedByYou", "followed_by_you", reader)
                // There is no null check, so a null count and a missing count both leave followers
                // null.
                4 -> followers = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // After selectName an unknown key's name is still pending, so both the name
                    // and its value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported in argument order, so id is named first when several
        // are absent.
        return OrganizerDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            isFollowedByYou = followedByYou ?: throw Util.missingProperty("isFollowedByYou", "followed_by_you", reader),
            followers = followers
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrganizerDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            this.beginObject()
            this.name("id")
            stringAdapter.toJson(writer, value_.id)
            this.name("name")
            stringAdapter.toJson(writer, value_.name)
            this.name("image")
            imageResourceDtoAdapter.toJson(writer, value_.image)
            this.name("followed_by_you")
            booleanAdapter.toJson(writer, value_.isFollowedByYou)
            this.name("num_followers")
            // A null count is still passed to the writer, whose serializeNulls setting decides
            // whether the key is emitted.
            nullableIntAdapter.toJson(writer, value_.followers)
            this.endObject()
        }
    }
}

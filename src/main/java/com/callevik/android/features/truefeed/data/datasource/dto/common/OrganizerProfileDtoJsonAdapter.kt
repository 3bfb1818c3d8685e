/*
 * Converts the OrganizerProfileDto JSON object to and from the DTO with Moshi, using one delegate
 * adapter per field type. fromJson gathers the four known keys into local nullables and builds the
 * DTO only after the object closes. Only id must be present and non-null. toJson writes every
 * field in a fixed order: id, name, image, then num_followers. The nested image object is read and
 * written by whichever adapter Moshi resolves for ImageResourceDto.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [OrganizerProfileDto].
 */
class OrganizerProfileDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizerProfileDto>() {
    private val options =
        JsonReader.Options.of("id", "name", "image", "num_followers")
    private val stringAdapter =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Because this adapter is looked up through Moshi, an "image": null value yields a null image
     * rather than an error.
     */
    private val nullableImageResourceDtoAdapter =
        moshi.adapter(ImageResourceDto::class.java, emptySet(), "image")
    private val nullableIntAdapter =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numFollowers")
    override fun fromJson(reader: JsonReader): OrganizerProfileDto {
        var id: String? = null
        var name: String? = null
        var image: ImageResourceDto? = null
        var numFollowers: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "id": null throws unexpectedNull here, whereas an object with no id key throws
                // missingProperty when the DTO is built below.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> image = nullableImageResourceDtoAdapter.fromJson(reader)
                3 -> numFollowers = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is checked after endObject, so input like {"name":"x"} is read completely before it
        // fails with missingProperty.
        return OrganizerProfileDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            image = image,
            numFollowers = numFollowers
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrganizerProfileDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("image")
        nullableImageResourceDtoAdapter.toJson(writer, value_.image)
        writer.name("num_followers")
        nullableIntAdapter.toJson(writer, value_.numFollowers)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 = 21 + 19 + 1, the length of "GeneratedJsonAdapter(OrganizerProfileDto)".
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("OrganizerProfileDto").append(')')
        return sb.toString()
    }
}

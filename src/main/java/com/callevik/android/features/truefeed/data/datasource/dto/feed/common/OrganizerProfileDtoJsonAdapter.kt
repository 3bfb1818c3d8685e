/*
 * Reads and writes OrganizerProfileDto as a JSON object with keys id, name, image and
 * num_followers. fromJson collects values in one pass and hands the nested image object to the
 * ImageResourceDto adapter that Moshi supplies. Only id is required: a null id fails as soon as it
 * is read, and an absent id fails after the object closes. toJson writes all four keys in a fixed
 * order.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrganizerProfileDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganizerProfileDto>() {
    /**
     * The position of each key sets its selectName index, from 0 to 3, and the when branches match
     * on these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image", "num_followers")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Nested image objects are parsed by the adapter that Moshi returns for ImageResourceDto, and
     * a JSON null leaves image null.
     */
    private val nullableImageResourceDtoAdapter: JsonAdapter<ImageResourceDto?> = moshi.adapter(ImageResourceDto::class.java, emptySet(), "image")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numFollowers")

    override fun toString(): String = "GeneratedJsonAdapter(OrganizerProfileDto)"

    @Suppress("VariableNaming")
    override fun fromJson(reader: JsonReader): OrganizerProfileDto {
        var id_: String? = null
        var name: String? = null
        var image: ImageResourceDto? = null
        var numFollowers: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // For example, {"id": null} throws here, while {"name": "x"} gets through the
                    // loop and throws missingProperty below.
                    id_ =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    image = nullableImageResourceDtoAdapter.fromJson(reader)
                }

                3 -> {
                    numFollowers = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return OrganizerProfileDto(
            id = id_ ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            image = image,
            numFollowers = numFollowers,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrganizerProfileDto?,
    ) {
        // A null DTO throws, so callers that need nullable output must use nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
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
}

/*
 * Converts ArtistImage to and from a JSON object with Moshi, and uses one shared String adapter
 * for all four fields. Reading walks the object key by key and matches each name against a fixed
 * option table. A repeated key keeps its last value, and unknown keys are skipped. Every key is
 * required and non-null: a null value fails at once, and an absent key fails after the object
 * closes. Writing emits the four keys in a fixed order.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ktlint", "detekt")
class ArtistImageJsonAdapter(moshi: Moshi) : JsonAdapter<ArtistImage>() {

    /**
     * The index order here sets the branch numbers in fromJson, from 0 for id to 3 for
     * fullSizeUrl; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "originalUrl", "thumbnailUrl", "fullSizeUrl")
    /**
     * One adapter serves all four fields; the "id" argument only labels a failed lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ArtistImage" + ")"
    }

    override fun fromJson(reader: JsonReader): ArtistImage {
        reader.beginObject()
        var id: String? = null
        var originalUrl: String? = null
        var thumbnailUrl: String? = null
        var fullSizeUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null throws a data exception naming the field and path instead of
                    // storing null, and a repeated key overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    originalUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "originalUrl",
                        "originalUrl",
                        reader
                    )
                }

                2 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thumbnailUrl",
                        "thumbnailUrl",
                        reader
                    )
                }

                3 -> {
                    fullSizeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fullSizeUrl",
                        "fullSizeUrl",
                        reader
                    )
                }

                -1 -> {
                    // Both the name and its value must be consumed, including any nested object or
                    // array, so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run only after endObject, so a missing key is reported once the whole
        // object has been read.
        return ArtistImage(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            originalUrl = originalUrl ?: throw Util.missingProperty(
                "originalUrl",
                "originalUrl",
                reader
            ),
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty(
                "thumbnailUrl",
                "thumbnailUrl",
                reader
            ),
            fullSizeUrl = fullSizeUrl ?: throw Util.missingProperty(
                "fullSizeUrl",
                "fullSizeUrl",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArtistImage?) {
        // A null top-level value is refused; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("originalUrl")
        stringAdapter.toJson(writer, value_.originalUrl)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("fullSizeUrl")
        stringAdapter.toJson(writer, value_.fullSizeUrl)
        writer.endObject()
    }
}

/*
 * Reads and writes PartialArtist as a JSON object with a required string artistId and an optional
 * string tagline. Two String adapters from the Moshi instance split that rule. The non-null one
 * serves artistId, whose null result is rejected, and the nullable one serves tagline, whose null
 * is kept. fromJson collects both keys in any order, ignoring others, and builds the object after
 * endObject. toJson writes artistId, then tagline.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartialArtistJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PartialArtist>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "artistId",
            "tagline",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "artistId",
        )

    /**
     * A JSON null and an absent tagline both leave it null, and neither is an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "tagline",
        )

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("PartialArtist").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PartialArtist? {
        reader.beginObject()
        var artistId: String? = null
        var tagline: String? = null
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            when (reader.selectName(options)) {
                // artistId
                0 ->
                    artistId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "artistId",
                                "artistId",
                                reader,
                            )
                // tagline
                1 ->
                    tagline =
                        nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume unmatched names, hence skipName before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only artistId is checked: {"tagline":"t"} throws missingProperty, while {"artistId":"a"}
        // builds a PartialArtist with a null tagline.
        return PartialArtist(
            artistId =
                artistId ?: throw Util.missingProperty(
                    "artistId",
                    "artistId",
                    reader,
                ),
            tagline = tagline,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PartialArtist?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("artistId")
        stringAdapter.toJson(
            writer,
            value_.artistId,
        )
        // tagline is written even when null, and whether it appears as null or is left out depends
        // on the writer's serializeNulls setting.
        writer.name("tagline")
        nullableStringAdapter.toJson(
            writer,
            value_.tagline,
        )
        writer.endObject()
    }
}

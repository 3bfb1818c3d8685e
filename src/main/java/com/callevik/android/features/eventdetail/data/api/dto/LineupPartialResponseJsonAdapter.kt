/*
 * Converts LineupPartialResponse to and from JSON with Moshi, using a nullable String adapter for
 * artistType and a List<PartialArtist> adapter for the artistList key. Both fields are optional,
 * so absent or null keys leave the field null instead of failing, and unknown keys are skipped.
 * toJson always writes both keys.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LineupPartialResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LineupPartialResponse>() {
    /**
     * Key artistList feeds the property artists, so index 1 maps to a differently named field.
     */
    private val options = JsonReader.Options.of("artistType", "artistList")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "artistType")
    /**
     * newParameterizedType builds List<PartialArtist> so Moshi can pick an adapter for the element
     * type, which a raw List class would not carry.
     */
    private val nullableListOfPartialArtistAdapter: JsonAdapter<List<PartialArtist>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PartialArtist::class.java
            ), emptySet(), "artists"
        )

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("LineupPartialResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LineupPartialResponse {
        var artistType: String? = null
        var artists: List<PartialArtist>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> artistType = nullableStringAdapter.fromJson(reader)
                1 -> artists = nullableListOfPartialArtistAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object yields both fields null.
        return LineupPartialResponse(
            artistType = artistType,
            artists = artists
        )
    }

    override fun toJson(writer: JsonWriter, value_: LineupPartialResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("artistType")
        nullableStringAdapter.toJson(writer, value_.artistType)
        writer.name("artistList")
        nullableListOfPartialArtistAdapter.toJson(writer, value_.artists)
        writer.endObject()
    }
}

/*
 * Converts RatingDto to and from a JSON object with the keys "rating" and "total_count", reading
 * the nested count through the adapter Moshi supplies for RatingTotalCountDto. fromJson collects
 * each known key into a local and skips unknown keys. It builds the object only after endObject,
 * so key order does not matter. Both fields are required: an explicit null or a missing key throws
 * instead of returning a partial object.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [RatingDto].
 */
internal class RatingDtoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<RatingDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rating",
            "total_count")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "rating")

    private val ratingTotalCountDtoAdapter: JsonAdapter<RatingTotalCountDto> =
            moshi.adapter(RatingTotalCountDto::class.java, emptySet(), "totalCount")

    override fun toString(): String = buildString(21 + 9 + 1) {
        append("GeneratedJsonAdapter(").append("RatingDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RatingDto {
        var rating: Float? = null
        var totalCount: RatingTotalCountDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for no match, so
            // the branch numbers must follow the order given to Options.of.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> rating = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
                1 -> totalCount = ratingTotalCountDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "total_count",
                    reader)
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object is read; if a key appears
        // twice, the last value wins.
        return RatingDto(
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RatingDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        floatAdapter.toJson(writer, value_.rating)
        writer.name("total_count")
        ratingTotalCountDtoAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }
}

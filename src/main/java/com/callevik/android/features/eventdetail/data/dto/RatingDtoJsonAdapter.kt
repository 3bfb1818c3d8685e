/*
 * Converts RatingDto to and from a JSON object with the required keys rating and total_count. The
 * nested count object is handled by the adapter Moshi supplies for RatingTotalCountDto. Reading
 * fills nullable locals, skips unknown keys and builds the object only after the closing brace.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RatingDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RatingDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rating",
            "total_count",
        )

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter<Float>(Float::class.javaPrimitiveType, emptySet(), "rating")

    private val ratingTotalCountDtoAdapter: JsonAdapter<RatingTotalCountDto> =
        moshi.adapter<RatingTotalCountDto>(RatingTotalCountDto::class.java, emptySet(), "totalCount")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("RatingDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RatingDto {
        // Kept nullable so that a key that never appears can be detected and reported by
        // missingProperty after the loop.
        var rating: Float? = null
        var totalCount: RatingTotalCountDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once; if a key repeats, the last value read wins.
                0 -> rating = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
                1 -> totalCount =
                    ratingTotalCountDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "total_count", reader)
                -1 -> {
                    // Both calls are needed: skipping only the name would leave the reader on a
                    // value when the loop expects a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RatingDto(
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RatingDto?): Unit {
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

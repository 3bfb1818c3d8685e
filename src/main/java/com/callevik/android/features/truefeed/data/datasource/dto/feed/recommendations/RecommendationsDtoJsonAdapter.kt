/*
 * Converts the recommendations JSON object to and from RecommendationsDto. fromJson walks the keys
 * and delegates the bucket array to a list adapter and the description to a string adapter. It
 * skips unknown keys and checks both required fields after the object closes. toJson writes
 * buckets first, then description.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.recommendations

import com.callevik.android.features.truefeed.data.datasource.dto.feed.common.BucketDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "MaxLineLength",
    "MagicNumber",
    "NewLineAtEndOfFile",
)
class RecommendationsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendationsDto>() {

    /**
     * Index 0 is buckets and index 1 is description. These must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "buckets",
        "description",
    )

    /**
     * The parameterized List<BucketDto> type makes Moshi parse each element with whatever adapter
     * it supplies for BucketDto.
     */
    private val bucketListAdapter: JsonAdapter<List<BucketDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            BucketDto::class.java,
        ),
        emptySet(),
        "buckets",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RecommendationsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendationsDto {
        reader.beginObject()
        var buckets: List<BucketDto>? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An empty array is accepted and gives an empty list. Only a JSON null is
                    // rejected here.
                    buckets = bucketListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "buckets",
                        "buckets",
                        reader,
                    )
                }

                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // buckets is checked before description, so when both are missing the error names buckets.
        return RecommendationsDto(
            buckets = buckets ?: throw Util.missingProperty(
                "buckets",
                "buckets",
                reader,
            ),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendationsDto?) {
        // Null is rejected because this adapter has no null-safe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buckets")
        bucketListAdapter.toJson(writer, value_.buckets)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}

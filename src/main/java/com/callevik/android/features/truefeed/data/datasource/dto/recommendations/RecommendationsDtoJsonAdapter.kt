/*
 * Moshi adapter for RecommendationsDto, whose two keys, buckets and description, are both required
 * and non-null. The delegate adapters are fetched from the Moshi instance once, at construction,
 * and reused for every read and write. fromJson consumes the object key by key, skipping unknown
 * names. It checks for missing keys only after endObject, then constructs the DTO. toJson writes
 * buckets then description.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.recommendations

import com.callevik.android.features.truefeed.data.datasource.dto.common.BucketDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RecommendationsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendationsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("buckets", "description")

  private val listOfNullableBucketDtoAdapter: JsonAdapter<List<BucketDto?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BucketDto::class.java), emptySet(),
      "buckets")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "description")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RecommendationsDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): RecommendationsDto {
    var buckets: List<BucketDto?>? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for buckets throws here immediately; description below is treated the same
        // way.
        0 -> buckets = listOfNullableBucketDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("buckets", "buckets", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key being absent throws missingProperty naming it, so {"buckets": []} alone fails on
    // description.
    return RecommendationsDto(
        buckets = buckets ?: throw Util.missingProperty("buckets", "buckets", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  /**
   * Null input throws rather than writing null. Both values are written through their non-null
   * adapters.
   */
  public override fun toJson(writer: JsonWriter, value_: RecommendationsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buckets")
    listOfNullableBucketDtoAdapter.toJson(writer, value_.buckets)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}

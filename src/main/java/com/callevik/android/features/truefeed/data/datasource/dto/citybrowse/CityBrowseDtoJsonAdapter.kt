/*
 * Converts CityBrowseDto to and from a JSON object whose only known key is "buckets", delegating
 * the array to a List<BucketDto?> adapter obtained from Moshi once at construction. fromJson
 * gathers the field while scanning keys and builds the DTO only after endObject.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.citybrowse

import com.callevik.android.features.truefeed.data.datasource.dto.common.BucketDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CityBrowseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CityBrowseDto>() {
  /**
   * selectName returns 0 for "buckets" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buckets")

  private val listOfNullableBucketDtoAdapter: JsonAdapter<List<BucketDto?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BucketDto::class.java),
      emptySet(), "buckets")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CityBrowseDto").append(')') }

  public override fun fromJson(reader: JsonReader): CityBrowseDto {
    var buckets1: List<BucketDto?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array throws, though null elements inside it are kept; if the key repeats, the
        // last value wins.
        0 -> buckets1 = listOfNullableBucketDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "buckets", "buckets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws rather than defaulting to an empty list.
    return CityBrowseDto(
        buckets = buckets1 ?: throw Util.missingProperty("buckets", "buckets", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CityBrowseDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buckets")
    listOfNullableBucketDtoAdapter.toJson(writer, value_.buckets)
    writer.endObject()
  }
}

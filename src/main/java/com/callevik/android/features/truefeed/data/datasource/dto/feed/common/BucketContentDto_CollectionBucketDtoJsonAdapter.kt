/*
 * Converts CollectionBucketDto to and from a JSON object whose only recognised key is
 * "collections", using Moshi. The list itself is handled by a List<CollectionDto> adapter that is
 * taken from the Moshi instance when this adapter is built. fromJson walks the object's keys and
 * skips any it does not know. It fails both when "collections" is null and when the key is absent.
 * toJson writes back just that one key.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// @JsonClass(generateAdapter = true) for BucketContentDto.CollectionBucketDto
@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "UNUSED_PARAMETER",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "MoveLambdaOutsideParentheses",
  "unused"
)
public class BucketContentDto_CollectionBucketDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BucketContentDto.CollectionBucketDto>() {
  /**
   * selectName yields 0 for "collections" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("collections")

  /**
   * Resolved once per adapter instance, so every parse reuses the same element adapter for the
   * whole list.
   */
  private val listOfCollectionDtoAdapter: JsonAdapter<List<CollectionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CollectionDto::class.java),
      emptySet(), "collections")

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("BucketContentDto.CollectionBucketDto").append(')')
   }

  public override fun fromJson(reader: JsonReader): BucketContentDto.CollectionBucketDto {
    // Stays null until the key is read; if "collections" appears twice, the later value replaces
    // the earlier one.
    var collections: List<CollectionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              collections = listOfCollectionDtoAdapter.fromJson(reader)
              // An explicit JSON null is rejected here, separately from a missing key.
              if (collections == null) {
                  throw Util.unexpectedNull("collections", "collections", reader)
              }
          }
        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
          // skipValue must follow skipName so the whole unknown value, nested objects or arrays
          // included, is consumed and the loop stays on a name.
          reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Example: {} throws missingProperty, {"collections":null} throws unexpectedNull earlier, and
    // {"collections":[],"x":1} gives an empty list.
    @Suppress("USELESS_ELVIS")
    return BucketContentDto.CollectionBucketDto(
        collections = collections ?: throw
            Util.missingProperty("collections",
          "collections", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: BucketContentDto.CollectionBucketDto?):
      Unit {
    // A null value is refused; writing nullable values needs this adapter wrapped with nullSafe().
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The output always holds exactly one key, so unknown keys seen on input are not kept when the
    // object is written back.
    writer.beginObject()
    writer.name("collections")
    listOfCollectionDtoAdapter.toJson(writer, value_.collections)
    writer.endObject()
  }
}

/*
 * Reads and writes OrganizersBucketDto as a JSON object whose only recognised key is "profiles",
 * using Moshi. The list contents are delegated to a List<OrganizerProfileDto> adapter that is
 * obtained from the Moshi instance when this adapter is created. fromJson ignores other keys, and
 * it throws if "profiles" is null or not present. toJson emits the single "profiles" key.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// @JsonClass(generateAdapter = true) for BucketContentDto.OrganizersBucketDto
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
public class BucketContentDto_OrganizersBucketDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BucketContentDto.OrganizersBucketDto>() {
  /**
   * selectName maps "profiles" to 0 and every other key to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profiles")

  /**
   * Created once per adapter, so all profile lists share one element adapter.
   */
  private val listOfOrganizerProfileDtoAdapter: JsonAdapter<List<OrganizerProfileDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrganizerProfileDto::class.java),
      emptySet(), "profiles")

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("BucketContentDto.OrganizersBucketDto").append(')')
   }

  public override fun fromJson(reader: JsonReader): BucketContentDto.OrganizersBucketDto {
    // Remains null until "profiles" is read; if the key repeats, the last list wins.
    var profiles: List<OrganizerProfileDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              profiles = listOfOrganizerProfileDtoAdapter.fromJson(reader)
              // A literal null for "profiles" fails here, before the missing-key check below.
              if (profiles == null) {
                  throw Util.unexpectedNull("profiles", "profiles", reader)
              }
          }
        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
          // Skipping both name and value keeps the reader positioned at the next key, even for
          // nested unknown values.
          reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Example: {"profiles":[{...}]} yields one profile; {} throws missingProperty because profiles
    // was never set.
    @Suppress("USELESS_ELVIS")
    return BucketContentDto.OrganizersBucketDto(
        profiles = profiles ?: throw
            Util.missingProperty("profiles",
          "profiles", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: BucketContentDto.OrganizersBucketDto?):
      Unit {
    // Writing null throws; nullable output requires nullSafe() around this adapter.
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Writes only "profiles", so unknown keys from the input are not carried through.
    writer.beginObject()
    writer.name("profiles")
    listOfOrganizerProfileDtoAdapter.toJson(writer, value_.profiles)
    writer.endObject()
  }
}

/*
 * Converts MusicPropertiesDto to and from a JSON object with the keys presented_by and
 * age_restriction. Each value is read and written through an adapter taken from the Moshi instance
 * when the adapter is built, and any other key is skipped.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MusicPropertiesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MusicPropertiesDto>() {
  /**
   * The position of each name here fixes the branch numbers in fromJson: 0 is presented_by and 1
   * is age_restriction.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("presented_by", "age_restriction")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "presentedBy")

  private val nullableAgeRestrictionDtoAdapter: JsonAdapter<AgeRestrictionDto?> =
      moshi.adapter<AgeRestrictionDto?>(AgeRestrictionDto::class.java, emptySet(), "ageRestriction")

  public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("MusicPropertiesDto").append(')') }

  /**
   * Both locals start as null, so an absent key, an explicit JSON null and an empty object all
   * give null properties. A key repeated in the input keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): MusicPropertiesDto {
    var presentedBy: String? = null
    var ageRestriction: AgeRestrictionDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> presentedBy = nullableStringAdapter.fromJson(reader)
        1 -> ageRestriction = nullableAgeRestrictionDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MusicPropertiesDto(
        presentedBy = presentedBy,
        ageRestriction = ageRestriction
    )
  }

  /**
   * Always writes both keys and passes nulls to the nullable adapters, so absent properties appear
   * as JSON null rather than being left out.
   */
  public override fun toJson(writer: JsonWriter, value_: MusicPropertiesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("presented_by")
    nullableStringAdapter.toJson(writer, value_.presentedBy)
    writer.name("age_restriction")
    nullableAgeRestrictionDtoAdapter.toJson(writer, value_.ageRestriction)
    writer.endObject()
  }
}

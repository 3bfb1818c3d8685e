/*
 * Reads and writes MusicPropertiesDto with Moshi. `presented_by` is read as a nullable string and
 * `age_restriction` through a nullable AgeRestrictionDto adapter from the Moshi instance. fromJson
 * sets whichever keys appear, skips all others and passes both values straight to the constructor.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MusicPropertiesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MusicPropertiesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("presented_by",
      "age_restriction")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "presentedBy")

  private val nullableAgeRestrictionDtoAdapter: JsonAdapter<AgeRestrictionDto?> =
      moshi.adapter(AgeRestrictionDto::class.java, emptySet(), "ageRestriction")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MusicPropertiesDto").append(')')
  }

  override fun fromJson(reader: JsonReader): MusicPropertiesDto {
      var presentedBy: String? = null
      var ageRestriction: AgeRestrictionDto? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              // Absent keys and explicit JSON nulls both leave the value null. Neither parameter
              // has a default, so no presence mask or defaults constructor is needed.
              0 -> presentedBy = this.nullableStringAdapter.fromJson(reader)
              1 -> ageRestriction = this.nullableAgeRestrictionDtoAdapter.fromJson(reader)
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
   * Null input throws rather than writing null, so callers that need null output wrap the adapter
   * with nullSafe(). Both names are always written. Whether null-valued pairs reach the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MusicPropertiesDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("presented_by")
      this.nullableStringAdapter.toJson(writer, value_.presentedBy)
      writer.name("age_restriction")
      this.nullableAgeRestrictionDtoAdapter.toJson(writer, value_.ageRestriction)
      writer.endObject()
    }
}

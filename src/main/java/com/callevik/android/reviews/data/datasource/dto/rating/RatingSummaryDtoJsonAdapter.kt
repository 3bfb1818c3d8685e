/*
 * Reads and writes RatingSummaryDto as a JSON object with the keys rating, total_count, break_down
 * and organizer. fromJson hands each nested value to its own adapter taken from the Moshi
 * instance, so TotalRatingDto, each BreakdownDto list element and RatingOrganizerDto are parsed by
 * whatever adapters Moshi supplies for those types. Values collect in nullable locals, and the DTO
 * is built only after endObject. toJson writes the same four keys in the same order.
 */
package com.callevik.android.reviews.data.datasource.dto.rating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RatingSummaryDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RatingSummaryDto>() {
  /**
   * Positions here match the when branches in fromJson: rating is 0, total_count is 1, break_down
   * is 2 and organizer is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "total_count",
      "break_down", "organizer")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "rating")

  private val totalRatingDtoAdapter: JsonAdapter<TotalRatingDto> =
      moshi.adapter(TotalRatingDto::class.java, emptySet(), "totalRating")

  /**
   * The adapter for List<BreakdownDto> is built from a parameterized type, because a plain class
   * literal cannot carry the element type.
   */
  private val listOfBreakdownDtoAdapter: JsonAdapter<List<BreakdownDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BreakdownDto::class.java),
      emptySet(), "breakdown")

  private val ratingOrganizerDtoAdapter: JsonAdapter<RatingOrganizerDto> =
      moshi.adapter(RatingOrganizerDto::class.java, emptySet(), "organizer")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RatingSummaryDto").append(')') }

  public override fun fromJson(reader: JsonReader): RatingSummaryDto {
    var rating: Float? = null
    var totalRating: TotalRatingDto? = null
    var breakdown: List<BreakdownDto>? = null
    var organizer: RatingOrganizerDto? = null
    reader.beginObject()
    // Keys may arrive in any order; unknown keys are skipped along with their values, and a
    // repeated key overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rating = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
              reader)
        }
        1 -> {
          totalRating = totalRatingDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRating", "total_count", reader)
        }
        2 -> {
          // An empty array is accepted and yields an empty list; only null or a missing key fails.
          breakdown = listOfBreakdownDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("breakdown", "break_down", reader)
        }
        3 -> {
          organizer = ratingOrganizerDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizer", "organizer", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field missing from the object throws here, naming both the Kotlin property and
    // its JSON key.
    return RatingSummaryDto(
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        totalRating = totalRating ?: throw Util.missingProperty("totalRating", "total_count", reader),
        breakdown = breakdown ?: throw Util.missingProperty("breakdown", "break_down", reader),
        organizer = organizer ?: throw Util.missingProperty("organizer", "organizer", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RatingSummaryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    floatAdapter.toJson(writer, value_.rating)
    writer.name("total_count")
    totalRatingDtoAdapter.toJson(writer, value_.totalRating)
    writer.name("break_down")
    listOfBreakdownDtoAdapter.toJson(writer, value_.breakdown)
    writer.name("organizer")
    ratingOrganizerDtoAdapter.toJson(writer, value_.organizer)
    writer.endObject()
  }
}

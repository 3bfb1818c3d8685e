/*
 * Converts EventsBucketDto to and from a JSON object with the single key "events", using Moshi.
 * Reading the list is handed to a List<EventDto> adapter that is fetched from Moshi when this
 * adapter is constructed. fromJson skips unknown keys and throws if "events" is null or missing.
 * toJson writes the list back under the same key.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// @JsonClass(generateAdapter = true) for BucketContentDto.EventsBucketDto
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
public class BucketContentDto_EventsBucketDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BucketContentDto.EventsBucketDto>() {
  /**
   * selectName returns 0 for "events" and -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  /**
   * Looked up once, at construction, and then reused for every EventDto list this adapter reads or
   * writes.
   */
  private val listOfEventDtoAdapter: JsonAdapter<List<EventDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      EventDto::class.java), emptySet(), "events")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("BucketContentDto.EventsBucketDto").append(')')
   }

  public override fun fromJson(reader: JsonReader): BucketContentDto.EventsBucketDto {
    // Null until "events" is read; a repeated key overwrites the earlier list.
    var events: List<EventDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              events = listOfEventDtoAdapter.fromJson(reader)
              // Throws on "events": null, which is kept apart from the key being absent.
              if (events == null) {
                  throw Util.unexpectedNull("events", "events", reader)
              }
          }
        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
          // The name is skipped first and then its value, so an unknown nested structure is read
          // past in full.
          reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Example: {"events":[]} gives an empty list, while {"other":1} ends the loop with events
    // still null and throws missingProperty.
    @Suppress("USELESS_ELVIS")
    return BucketContentDto.EventsBucketDto(
        events = events ?: throw
            Util.missingProperty("events",
          "events", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: BucketContentDto.EventsBucketDto?):
      Unit {
    // Null input is rejected; callers that need to write null must use nullSafe().
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Only "events" is written, so anything skipped during reading is dropped.
    writer.beginObject()
    writer.name("events")
    listOfEventDtoAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}

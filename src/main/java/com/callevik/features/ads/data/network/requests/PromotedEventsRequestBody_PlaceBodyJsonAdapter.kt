/*
 * Converts PlaceBody to and from a JSON object with the keys is_online and place_id. fromJson
 * matches each name against the options table and hands the value to either a Boolean or a
 * nullable String adapter taken from the Moshi instance. toJson writes both keys in a fixed order
 * through the same two adapters.
 */
package com.callevik.features.ads.data.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PromotedEventsRequestBody_PlaceBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PromotedEventsRequestBody.PlaceBody>() {
  /**
   * selectName returns an index into this list, so 0 means is_online, 1 means place_id, and -1
   * means any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_online", "place_id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isOnline")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "placeId")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PromotedEventsRequestBody.PlaceBody").append(')') }

  /**
   * Unknown keys are skipped, and a repeated key overwrites the earlier value, so the last one
   * wins. is_online must be present and non-null; the Util helpers build the exception that is
   * thrown otherwise.
   */
  override fun fromJson(reader: JsonReader): PromotedEventsRequestBody.PlaceBody {
    var isOnline: Boolean? = null
    var placeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // JsonReader.nextBoolean() would crash for a JSON `null`
          isOnline = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isOnline", "is_online", reader)
        }
        1 -> placeId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing is_online fails here through missingProperty, while a missing place_id just leaves
    // placeId null.
    return PromotedEventsRequestBody.PlaceBody(
        isOnline = isOnline ?: throw Util.missingProperty("isOnline", "is_online", reader),
        placeId = placeId
    )
  }

  /**
   * The place_id name is always emitted, and a null placeId goes through the nullable adapter. A
   * null value_ is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PromotedEventsRequestBody.PlaceBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_online")
    booleanAdapter.toJson(writer, value_.isOnline)
    writer.name("place_id")
    nullableStringAdapter.toJson(writer, value_.placeId)
    writer.endObject()
  }
}

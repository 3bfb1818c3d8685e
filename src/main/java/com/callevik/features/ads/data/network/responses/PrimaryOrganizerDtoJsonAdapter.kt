/*
 * Converts JSON to and from PrimaryOrganizerDto by matching keys against a fixed options table.
 * fromJson reads the object once, keeps each recognised value in a nullable local, then builds the
 * DTO and throws if a required key never appeared. toJson writes the twelve keys back in a fixed
 * order. The Boolean, String, Int and nullable String adapters are fetched from the Moshi instance
 * once, at construction, and reused on every call.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrimaryOrganizerDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrimaryOrganizerDto>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches in
   * fromJson must keep the same order; for example "user_id" is index 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("disable_marketing_opt_in",
      "_type", "url", "followed_by_you", "is_saved", "user_id", "num_past_events",
      "organization_id", "name", "num_followers", "id", "num_future_events")

  /**
   * One adapter serves all three Boolean fields; the property name passed only labels the field in
   * Moshi's error messages.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "disableMarketingOptIn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numPastEvents")

  /**
   * Kept apart from stringAdapter because name is the one property that accepts JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Capacity 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PrimaryOrganizerDto").append(')') }

  override fun fromJson(reader: JsonReader): PrimaryOrganizerDto {
    var disableMarketingOptIn: Boolean? = null
    var type: String? = null
    var url: String? = null
    var followedByYou: Boolean? = null
    var isSaved: Boolean? = null
    var userId: String? = null
    var numPastEvents: Int? = null
    var organizationId: String? = null
    var name: String? = null
    var numFollowers: Int? = null
    var id: String? = null
    var numFutureEvents: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for a non-null property fails at once with unexpectedNull. A key that appears
      // twice in the object overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> disableMarketingOptIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disableMarketingOptIn",
            "disable_marketing_opt_in", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_type",
            reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        3 -> followedByYou = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followedByYou",
            "followed_by_you", reader)
        4 -> isSaved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSaved",
            "is_saved", reader)
        5 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        6 -> numPastEvents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numPastEvents",
            "num_past_events", reader)
        7 -> organizationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("organizationId",
            "organization_id", reader)
        // There is no null check, so a missing key and an explicit null both leave name null.
        8 -> name = nullableStringAdapter.fromJson(reader)
        9 -> numFollowers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numFollowers",
            "num_followers", reader)
        10 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        11 -> numFutureEvents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numFutureEvents",
            "num_future_events", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are consumed together with their whole value, nested objects
          // included, so extra fields don't break parsing.
          reader.skipValue()
        }
      }
    }
    // endObject must run before the result is built, so the reader is left positioned after this
    // object for the caller.
    reader.endObject()
    // A local that is still null here means the key never appeared, and this is reported with
    // missingProperty rather than unexpectedNull. Arguments are checked top to bottom, so JSON
    // lacking both "url" and "id" fails on url.
    return PrimaryOrganizerDto(
        disableMarketingOptIn = disableMarketingOptIn ?: throw Util.missingProperty("disableMarketingOptIn",
            "disable_marketing_opt_in", reader),
        type = type ?: throw Util.missingProperty("type", "_type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        followedByYou = followedByYou ?: throw Util.missingProperty("followedByYou",
            "followed_by_you", reader),
        isSaved = isSaved ?: throw Util.missingProperty("isSaved", "is_saved", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        numPastEvents = numPastEvents ?: throw Util.missingProperty("numPastEvents",
            "num_past_events", reader),
        organizationId = organizationId ?: throw Util.missingProperty("organizationId",
            "organization_id", reader),
        name = name,
        numFollowers = numFollowers ?: throw Util.missingProperty("numFollowers", "num_followers",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        numFutureEvents = numFutureEvents ?: throw Util.missingProperty("numFutureEvents",
            "num_future_events", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PrimaryOrganizerDto?) {
    // This adapter is not null-safe on its own; callers wrap it with nullSafe() to write null
    // values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disable_marketing_opt_in")
    booleanAdapter.toJson(writer, value.disableMarketingOptIn)
    writer.name("_type")
    stringAdapter.toJson(writer, value.type)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("followed_by_you")
    booleanAdapter.toJson(writer, value.followedByYou)
    writer.name("is_saved")
    booleanAdapter.toJson(writer, value.isSaved)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("num_past_events")
    intAdapter.toJson(writer, value.numPastEvents)
    writer.name("organization_id")
    stringAdapter.toJson(writer, value.organizationId)
    writer.name("name")
    // name may be null here; whether the key is then emitted depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("num_followers")
    intAdapter.toJson(writer, value.numFollowers)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("num_future_events")
    intAdapter.toJson(writer, value.numFutureEvents)
    writer.endObject()
  }
}

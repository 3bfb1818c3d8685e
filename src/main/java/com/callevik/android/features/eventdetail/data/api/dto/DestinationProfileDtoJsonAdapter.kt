/*
 * Reads and writes DestinationProfileDto as a JSON object in which only id is required and
 * non-null. fromJson matches each key by its position in options, stores it in a local and skips
 * unknown keys. It builds the DTO once the object ends, and toJson writes all twelve keys back in
 * a fixed order. Because the other fields use nullable adapters, an explicit null and an absent
 * key end in the same null value.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DestinationProfileDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DestinationProfileDto>() {
  /**
   * Each name's index in this list equals its when branch number in fromJson, so inserting a name
   * means renumbering every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "profile_type",
      "image", "name", "summary", "twitter", "facebook", "website_url", "num_saves",
      "num_followers", "followed_by_you")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Shared by all seven nullable string fields; the null it returns is stored, whereas a null id
   * throws.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableImageResourceDtoAdapter: JsonAdapter<ImageResourceDto?> =
      moshi.adapter(ImageResourceDto::class.java, emptySet(), "image")

  /**
   * javaObjectType asks for the boxed Integer, so the field can hold null; the same adapter serves
   * numSaves and numFollowers.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numSaves")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFollowedByYou")

  /**
   * 43 is the length of "GeneratedJsonAdapter(DestinationProfileDto)".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter").append('(').append("DestinationProfileDto").append(')') }

  override fun fromJson(reader: JsonReader): DestinationProfileDto {
    var id: String? = null
    var url: String? = null
    var profileType: String? = null
    var image: ImageResourceDto? = null
    var name: String? = null
    var summary: String? = null
    var twitter: String? = null
    var facebook: String? = null
    var websiteUrl: String? = null
    var numSaves: Int? = null
    var numFollowers: Int? = null
    var isFollowedByYou: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only id rejects an explicit JSON null; every other branch stores whatever its nullable
        // adapter returns.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        2 -> profileType = nullableStringAdapter.fromJson(reader)
        3 -> image = nullableImageResourceDtoAdapter.fromJson(reader)
        4 -> name = nullableStringAdapter.fromJson(reader)
        5 -> summary = nullableStringAdapter.fromJson(reader)
        6 -> twitter = nullableStringAdapter.fromJson(reader)
        7 -> facebook = nullableStringAdapter.fromJson(reader)
        8 -> websiteUrl = nullableStringAdapter.fromJson(reader)
        9 -> numSaves = nullableIntAdapter.fromJson(reader)
        10 -> numFollowers = nullableIntAdapter.fromJson(reader)
        11 -> isFollowedByYou = nullableBooleanAdapter.fromJson(reader)
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every constructor argument is passed, so the class's default values never apply here; absent
    // optional keys arrive as null, which matches those defaults. The constructor then recomputes
    // isUser from profileType.
    return DestinationProfileDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        url = url,
        profileType = profileType,
        image = image,
        name = name,
        summary = summary,
        twitter = twitter,
        facebook = facebook,
        websiteUrl = websiteUrl,
        numSaves = numSaves,
        numFollowers = numFollowers,
        isFollowedByYou = isFollowedByYou
    )
  }

  /**
   * isUser is not written. Null fields are still handed to the writer, so whether they appear
   * depends on its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DestinationProfileDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("profile_type")
    nullableStringAdapter.toJson(writer, value_.profileType)
    writer.name("image")
    nullableImageResourceDtoAdapter.toJson(writer, value_.image)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value_.summary)
    writer.name("twitter")
    nullableStringAdapter.toJson(writer, value_.twitter)
    writer.name("facebook")
    nullableStringAdapter.toJson(writer, value_.facebook)
    writer.name("website_url")
    nullableStringAdapter.toJson(writer, value_.websiteUrl)
    writer.name("num_saves")
    nullableIntAdapter.toJson(writer, value_.numSaves)
    writer.name("num_followers")
    nullableIntAdapter.toJson(writer, value_.numFollowers)
    writer.name("followed_by_you")
    nullableBooleanAdapter.toJson(writer, value_.isFollowedByYou)
    writer.endObject()
  }
}

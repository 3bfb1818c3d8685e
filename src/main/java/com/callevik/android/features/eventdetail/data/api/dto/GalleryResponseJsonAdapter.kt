/*
 * Converts GalleryResponse to and from JSON with Moshi. fromJson walks the object, hands each
 * known key's value to a list adapter built from a parameterized List type, and skips unknown keys
 * together with their values. Both lists are required. A JSON null fails while it is being read,
 * and a missing key fails after the object closes. toJson writes images first and then videos.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GalleryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GalleryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("images", "videos")

  /**
   * The List<ImageResponse> type is built at runtime with Types, because a generic type argument
   * cannot be expressed as a plain class literal.
   */
  private val listOfImageResponseAdapter: JsonAdapter<List<ImageResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageResponse::class.java),
      emptySet(), "images")

  private val listOfNullableVideoResponseAdapter: JsonAdapter<List<VideoResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoResponse::class.java),
      emptySet(), "videos")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GalleryResponse").append(')') }

  override fun fromJson(reader: JsonReader): GalleryResponse {
    var images: List<ImageResponse>? = null
    var videos: List<VideoResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for images, 1 for videos and -1 for any other key. A repeated key
      // overwrites the list read earlier.
      when (reader.selectName(options)) {
        0 -> {
          // images was null but is not nullable.
          images = listOfImageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
              "images", reader)
        }
        1 -> {
          // videos was null but is not nullable.
          videos = listOfNullableVideoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos",
              "videos", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after endObject, so the missing-key check covers the whole object. An empty
    // JSON array is accepted and yields an empty list.
    return GalleryResponse(
        images = images ?: throw Util.missingProperty("images", "images", reader),
        videos = videos ?: throw Util.missingProperty("videos", "videos", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GalleryResponse?) {
    // Passing null throws NullPointerException. To emit JSON null, the caller must wrap the
    // adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("images")
    listOfImageResponseAdapter.toJson(writer, value.images)
    writer.name("videos")
    listOfNullableVideoResponseAdapter.toJson(writer, value.videos)
    writer.endObject()
  }
}

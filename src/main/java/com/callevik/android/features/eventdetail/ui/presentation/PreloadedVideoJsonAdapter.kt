/*
 * Reads and writes PreloadedVideo as a JSON object with optional thumbnail and url keys. fromJson
 * skips unknown keys, accepts a JSON null for either value, and clears a mask bit for each key it
 * sees. When both keys appeared it calls the constructor directly; otherwise a cached reflective
 * constructor lets the missing ones take their defaults.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreloadedVideoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PreloadedVideo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("thumbnail", "url")

  /**
   * Nullable adapter, so a JSON null reads as null rather than throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "thumbnail")

  @Volatile
  private var constructorRef: Constructor<PreloadedVideo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PreloadedVideo").append(')')
  }

  override fun fromJson(reader: JsonReader): PreloadedVideo {
    var thumbnail: String? = null
    var url: String? = null
    // Bit 0 is thumbnail and bit 1 is url; a key present with a null value still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          thumbnail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // If url is missing, mask0 stays 0xfffffffe, so this test fails and the reflective path gives
    // url its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PreloadedVideo(
          thumbnail = thumbnail,
          url = url
      )
    }
    val localConstructor: Constructor<PreloadedVideo> = this.constructorRef ?:
        PreloadedVideo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        thumbnail,
        url,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PreloadedVideo?) {
    // Null is refused rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}

/*
 * Converts EngagementRequestBody.RetrievalContext to and from JSON with Moshi, mapping
 * date_filter, place_id, is_online, latitude and longitude to their properties. fromJson reads
 * each known key into a local variable and tracks in a bitmask which of the five default-valued
 * parameters appeared. It then calls the primary constructor when all five appeared, and the
 * cached default-argument constructor otherwise. toJson writes all five keys in a fixed order.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.callevik.android.features.search.data.datasource.dto.EngagementRequestBody.RetrievalContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EngagementRequestBody_RetrievalContextJsonAdapter(moshi: Moshi) :
  JsonAdapter<RetrievalContext>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date_filter", "place_id",
      "is_online", "latitude", "longitude")

  /**
   * Types.newParameterizedType builds the List<String> type, so Moshi supplies a collection
   * adapter with string elements.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "dateFilter")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "placeId")

  /**
   * Requesting the boxed Boolean lets is_online hold a JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isOnline")

  @Volatile
  private var constructorRef: Constructor<RetrievalContext>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("EngagementRequestBody.RetrievalContext")
      append(')') }

  override fun fromJson(reader: JsonReader): RetrievalContext {
    var dateFilter: List<String>? = null
    var placeId: String? = null
    var isOnline: Boolean? = null
    var latitude: String? = null
    var longitude: String? = null
    // A cleared bit marks a parameter with a default value that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dateFilter = listOfStringAdapter.fromJson(reader)
          // date_filter may be omitted but not null, because an explicit null throws before its
          // bit is cleared.
          if (dateFilter == null) {
            throw Util.unexpectedNull("dateFilter", "date_filter", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          placeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isOnline = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          latitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          longitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 clears exactly bits 0 to 4, so this test holds only when all five keys appeared,
    // even if some of their values were null.
    if (mask0 == 0xffffffe0.toInt()) {
      return RetrievalContext(
        dateFilter = dateFilter!!,
        placeId = placeId,
        isOnline = isOnline,
        latitude = latitude,
        longitude = longitude
      )
    } else {
      // The signature is the five property types, then the Int mask, then the
      // DefaultConstructorMarker of Kotlin's synthetic defaults constructor. It is looked up once
      // and cached in constructorRef.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<RetrievalContext> =
          this.constructorRef ?:
              RetrievalContext::class.java.getDeclaredConstructor(List::class.java,
              String::class.java, Boolean::class.javaObjectType, String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
      // Example: a body with only date_filter and place_id gives a mask of 0xfffffffc. The
      // constructor then ignores the nulls passed for is_online, latitude and longitude and uses
      // their defaults.
      return localConstructor.newInstance(
          dateFilter,
          placeId,
          isOnline,
          latitude,
          longitude,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RetrievalContext?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date_filter")
    listOfStringAdapter.toJson(writer, value_.dateFilter)
    writer.name("place_id")
    nullableStringAdapter.toJson(writer, value_.placeId)
    writer.name("is_online")
    nullableBooleanAdapter.toJson(writer, value_.isOnline)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}

/*
 * Reads and writes PreloadedVenue as a JSON object whose name key holds the address property,
 * alongside city, region and country. fromJson clears one bit of a mask per accepted key. It then
 * calls the constructor directly when all four keys appeared, or else a cached reflective
 * constructor that receives the mask. A JSON null for any of the four keys throws.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreloadedVenueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PreloadedVenue>() {
  /**
   * Positions here are the selectName results matched in fromJson: 0 is name, 1 city, 2 region, 3
   * country.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "city", "region", "country")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "address")

  @Volatile
  private var constructorRef: Constructor<PreloadedVenue>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PreloadedVenue").append(')')
  }

  override fun fromJson(reader: JsonReader): PreloadedVenue {
    var address: String? = null
    var city: String? = null
    var region: String? = null
    var country: String? = null
    // Starts with every bit set; each accepted key clears its bit: bit 0 name, bit 1 city, bit 2
    // region, bit 3 country.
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
          address = stringAdapter.fromJson(reader)
          if (address == null) {
            throw Util.unexpectedNull("address", "name", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          city = stringAdapter.fromJson(reader)
          if (city == null) {
            throw Util.unexpectedNull("city", "city", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          region = stringAdapter.fromJson(reader)
          if (region == null) {
            throw Util.unexpectedNull("region", "region", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          country = stringAdapter.fromJson(reader)
          if (country == null) {
            throw Util.unexpectedNull("country", "country", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffff0 only when all four low bits were cleared, meaning every key appeared.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PreloadedVenue(
          address = address!!,
          city = city!!,
          region = region!!,
          country = country!!
      )
    }
    // With only name and city present, mask0 is 0xfffffffc, so bits 2 and 3 stay set and tell the
    // constructor to default region and country; the final null fills the marker parameter.
    val localConstructor: Constructor<PreloadedVenue> = this.constructorRef ?:
        PreloadedVenue::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        address,
        city,
        region,
        country,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PreloadedVenue?) {
    // Null is refused rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.address)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("region")
    stringAdapter.toJson(writer, value_.region)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }
}

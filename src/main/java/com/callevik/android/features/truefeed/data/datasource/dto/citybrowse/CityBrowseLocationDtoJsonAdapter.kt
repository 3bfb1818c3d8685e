/*
 * Converts CityBrowseLocationDto to and from a JSON object with "latitude" and "longitude" keys,
 * using one Double adapter for both. fromJson holds each value in a nullable local, so the keys
 * may arrive in any order. It builds the DTO only after endObject, so both keys must be present.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.citybrowse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CityBrowseLocationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CityBrowseLocationDto>()
	{
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * One Double adapter serves both coordinates, so both fields accept the same JSON numbers.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "latitude")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CityBrowseLocationDto").append(')') }

  public override fun fromJson(reader: JsonReader): CityBrowseLocationDto {
    var latitude1: Double? = null
    var longitude1: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either coordinate throws rather than being stored.
        0 -> latitude1 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        1 -> longitude1 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Latitude is checked first, so an object missing both keys reports latitude. No range check
    // is applied, so a value like 200.0 passes through.
    return CityBrowseLocationDto(
        latitude = latitude1 ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude1 ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CityBrowseLocationDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}

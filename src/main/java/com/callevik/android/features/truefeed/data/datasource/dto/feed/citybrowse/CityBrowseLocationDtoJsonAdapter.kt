/*
 * Maps CityBrowseLocationDto to a JSON object with latitude and longitude numbers, using one
 * Double adapter for both coordinates. fromJson stores each coordinate in a nullable local as its
 * name arrives, in any order, and skips unknown names. It builds the DTO only after the object is
 * closed. toJson writes latitude first, then longitude.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityBrowseLocationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CityBrowseLocationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    /**
     * The adapter is looked up once under the latitude name and reused for longitude, because both
     * fields have the Double type.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("CityBrowseLocationDto").append(')')
        }

    override fun fromJson(reader: JsonReader): CityBrowseLocationDto {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                        "latitude", reader)

                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                        "longitude", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Latitude is checked before longitude, so when both are absent, as in the input {}, the
        // error names latitude.
        return CityBrowseLocationDto(latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude ?: throw Util.missingProperty("longitude", "longitude", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CityBrowseLocationDto?) {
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

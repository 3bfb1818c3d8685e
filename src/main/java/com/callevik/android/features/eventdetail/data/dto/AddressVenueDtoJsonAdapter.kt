/*
 * Reads and writes AddressVenueDto as JSON with Moshi. fromJson walks the object once and matches
 * each key against a fixed options table by index. It hands each value to one of four adapters
 * taken from the Moshi instance at construction. toJson writes all five keys in a fixed order.
 * latitude, longitude and region must be present and non-null, while the two display-address
 * fields may be absent or null.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddressVenueDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressVenueDto>() {
    /**
     * selectName returns a position in this list, so the order must match the 0–4 branches in
     * fromJson; for example, a "latitude" key yields 2.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("localized_address_display",
                "localized_multi_line_address_display", "latitude", "longitude", "region")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "displayAddress")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "multilineDisplayAddress")

    /**
     * One adapter serves both latitude and longitude, and fromJson rejects a JSON null from it
     * instead of storing it.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(), "latitude")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "region")

    override fun toString(): String = """GeneratedJsonAdapter(${"AddressVenueDto"})"""

    override fun fromJson(reader: JsonReader): com.callevik.android.features.eventdetail.data.dto.AddressVenueDto {
        var displayAddress: String? = null
        var multilineDisplayAddress: List<String>? = null
        // These are nullable so fromJson can tell a required key that never appeared from one that
        // did; they are unwrapped only when the result is built.
        var latitude: Double? = null
        var longitude: Double? = null
        var region: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayAddress = nullableStringAdapter.fromJson(reader)
                1 -> multilineDisplayAddress = nullableListOfStringAdapter.fromJson(reader)
                // A literal null for a required field fails here with unexpectedNull, while a key
                // that never appears fails later with missingProperty.
                2 -> latitude = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("latitude", "latitude", reader)
                3 -> longitude = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("longitude", "longitude", reader)
                4 -> region = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("region", "region", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // unknown fields are ignored instead of breaking the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins, because each branch overwrites its local.
        return com.callevik.android.features.eventdetail.data.dto.AddressVenueDto(
            displayAddress = displayAddress,
            multilineDisplayAddress = multilineDisplayAddress,
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.callevik.android.features.eventdetail.data.dto.AddressVenueDto?) {
        if (value_ == null) {
            // Null input is refused here, so a nullable slot must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("localized_address_display")
        // Null display fields are still written under their names, and the nullable adapter writes
        // their values.
        nullableStringAdapter.toJson(writer, value_.displayAddress)
        writer.name("localized_multi_line_address_display")
        nullableListOfStringAdapter.toJson(writer, value_.multilineDisplayAddress)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.endObject()
    }
}

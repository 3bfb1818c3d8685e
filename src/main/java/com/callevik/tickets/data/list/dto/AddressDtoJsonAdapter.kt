/*
 * Reads and writes AddressDto as a JSON object keyed by snake_case names. fromJson collects each
 * known field into a nullable local and skips unknown keys. It builds the DTO only after the
 * object closes, so key order does not matter. Latitude, longitude and region are required and
 * must be non-null, while both display fields may be absent or null. toJson always writes all five
 * keys.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("StringLiteralDuplication")
public class AddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddressDto>() {
    /**
     * The positions in this list are the indexes that selectName returns, so reordering it
     * requires reordering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("localized_address_display",
            "localized_multi_line_address_display", "latitude", "longitude", "region")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "displayAddress")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "multilineDisplayAddress")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "latitude")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "region")

    /**
     * The capacity 32 equals the length of "GeneratedJsonAdapter(AddressDto)": 21 + 10 + 1
     * characters.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AddressDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): AddressDto {
        var displayAddress: String? = null
        var multilineDisplayAddress: List<String>? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var region: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key overwrites the earlier value, so the last occurrence wins.
                0 -> displayAddress = nullableStringAdapter.fromJson(reader)
                1 -> multilineDisplayAddress = nullableListOfStringAdapter.fromJson(reader)
                // A key present with JSON null fails here with unexpectedNull. A missing key gets
                // past the loop and fails later, in the constructor call, with missingProperty.
                2 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                        "latitude", reader)
                3 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                        "longitude", reader)
                4 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                        "region", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unmatched key and skipValue
                    // consumes its whole value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddressDto(
                displayAddress = displayAddress,
                multilineDisplayAddress = multilineDisplayAddress,
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                region = region ?: throw Util.missingProperty("region", "region", reader)
                )
    }

    public override fun toJson(writer: JsonWriter, value_: AddressDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("localized_address_display")
        nullableStringAdapter.toJson(writer, value_.displayAddress)
        writer.name("localized_multi_line_address_display")
        // Null display fields go through the nullable adapters, so their keys are written with
        // JSON null rather than left out.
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

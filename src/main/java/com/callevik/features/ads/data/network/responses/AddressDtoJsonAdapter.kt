/*
 * Converts AddressDto to and from JSON with Moshi's streaming reader and writer. fromJson walks
 * the object's keys and matches each one against the options table by index. It reads each value
 * through one of two delegate adapters, both taken from the Moshi instance at construction, and
 * builds the DTO only after the closing brace, once all eleven properties have been seen. toJson
 * writes all eleven keys back in the same order as the options table. Both directions reject null:
 * a JSON null or a missing key fails reading, and a null DTO fails writing.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddressDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressDto>() {
    /**
     * selectName returns a position in this list, so this order must match the when branches 0 to
     * 10 in fromJson; reordering one without the other would put values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("localized_area_display",
            "country", "localized_address_display", "city", "address_1",
            "localized_multi_line_address_display", "address_2", "latitude", "region",
            "postal_code", "longitude")

    /**
     * One string adapter serves all ten String properties and is built once per adapter instance,
     * not once per read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "localizedAreaDisplay")

    /**
     * Reads and writes the multi-line display as a list of strings, using a parameterized
     * MutableList<String> type.
     */
    private val listOfNullableStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            setOf(), "localizedMultiLineAddressDisplay")

    override fun fromJson(reader: JsonReader): AddressDto {
        // Every slot starts null, meaning not yet seen; a slot that is still null after the loop
        // is how a missing key is detected.
        var localizedAreaDisplay: String? = null
        var country: String? = null
        var localizedAddressDisplay: String? = null
        var city: String? = null
        var address1: String? = null
        var localizedMultiLineAddressDisplay: List<String>? = null
        var address2: String? = null
        var latitude: String? = null
        var region: String? = null
        var postalCode: String? = null
        var longitude: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A known key returns its index in options, and any other key returns -1. If a key
            // repeats, the later value overwrites the earlier one, and a JSON null for a known key
            // throws at once instead of being stored.
            when (reader.selectName(options)) {
                0 ->
                    localizedAreaDisplay = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("localizedAreaDisplay",
                                    "localized_area_display", reader)
                1 ->
                    country = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("country", "country", reader)
                2 ->
                    localizedAddressDisplay = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("localizedAddressDisplay",
                                    "localized_address_display", reader)
                3 ->
                    city = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("city", "city", reader)
                4 ->
                    address1 = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("address1", "address_1", reader)
                5 ->
                    localizedMultiLineAddressDisplay = listOfNullableStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("localizedMultiLineAddressDisplay",
                                    "localized_multi_line_address_display", reader)
                6 ->
                    address2 = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("address2", "address_2", reader)
                7 ->
                    latitude = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("latitude", "latitude", reader)
                8 ->
                    region = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("region", "region", reader)
                9 ->
                    postalCode = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("postalCode", "postal_code", reader)
                10 ->
                    longitude = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("longitude", "longitude", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as a whole, so an unknown key holding a nested object
                    // or array is passed over without being read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in declaration order, so the first absent key reported is the
        // earliest one. For example, {"city":"X"} fills city through branch 3 but then fails on
        // localizedAreaDisplay, and an empty object fails the same way.
        return AddressDto(
            localizedAreaDisplay = localizedAreaDisplay ?:
                    throw Util.missingProperty("localizedAreaDisplay", "localized_area_display",
                            reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            localizedAddressDisplay = localizedAddressDisplay ?:
                    throw Util.missingProperty("localizedAddressDisplay",
                    "localized_address_display", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            address1 = address1 ?: throw Util.missingProperty("address1", "address_1", reader),
            localizedMultiLineAddressDisplay = localizedMultiLineAddressDisplay ?:
                    throw Util.missingProperty("localizedMultiLineAddressDisplay",
                            "localized_multi_line_address_display", reader),
            address2 = address2 ?: throw Util.missingProperty("address2", "address_2", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            postalCode = postalCode ?:
            throw Util.missingProperty("postalCode", "postal_code", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressDto?) {
        writer.run {
            if (value_ == null) {
                // Writing a null DTO is refused here; callers that may pass null must use the
                // nullSafe() wrapper that the message names.
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            // Keys are written in options order and none is skipped, since every property is
            // non-null.
            beginObject()
            name("localized_area_display")
            stringAdapter.toJson(this, value_.localizedAreaDisplay)
            name("country")
            stringAdapter.toJson(this, value_.country)
            name("localized_address_display")
            stringAdapter.toJson(this, value_.localizedAddressDisplay)
            name("city")
            stringAdapter.toJson(this, value_.city)
            name("address_1")
            stringAdapter.toJson(this, value_.address1)
            name("localized_multi_line_address_display")
            listOfNullableStringAdapter.toJson(this, value_.localizedMultiLineAddressDisplay)
            name("address_2")
            stringAdapter.toJson(this, value_.address2)
            name("latitude")
            stringAdapter.toJson(this, value_.latitude)
            name("region")
            stringAdapter.toJson(this, value_.region)
            name("postal_code")
            stringAdapter.toJson(this, value_.postalCode)
            name("longitude")
            stringAdapter.toJson(this, value_.longitude)
            endObject()
        }
    }

    /**
     * The capacity 32 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 10 for "AddressDto" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AddressDto").append(')')
    }
}

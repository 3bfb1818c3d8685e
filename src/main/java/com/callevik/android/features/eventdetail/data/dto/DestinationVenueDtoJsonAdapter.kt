/*
 * Reads and writes DestinationVenueDto JSON through Moshi. fromJson collects id, name and address
 * in any key order, skips unknown keys, then calls the constructor directly because no property
 * declares a default. id and name may be null or absent, while address is required.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DestinationVenueDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DestinationVenueDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "address")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "id"
        )

    private val addressVenueDtoAdapter: JsonAdapter<AddressVenueDto> =
        moshi.adapter(
            AddressVenueDto::class.java, emptySet(),
            "address"
        )

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("DestinationVenueDto").append(')')
        }

    override fun fromJson(reader: JsonReader): DestinationVenueDto {
        var id: String? = null
        var name: String? = null
        var address: AddressVenueDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    id = nullableStringAdapter.fromJson(reader)

                1 ->
                    name = nullableStringAdapter.fromJson(reader)

                2 -> {
                    // An explicit JSON null for address throws unexpectedNull here, while an
                    // absent address throws missingProperty when the constructor is called below.
                    address = addressVenueDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                }
            }
        }
        reader.endObject()


        return DestinationVenueDto(
            id = id,
            name = name,
            address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DestinationVenueDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the three keys in options order. A null id or name is still handed to the writer,
        // which decides whether to emit it.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("address")
        addressVenueDtoAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}

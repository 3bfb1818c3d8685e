/*
 * Converts DestinationVenueDto to and from a JSON object with the keys id, name and address,
 * handing each value to a Moshi delegate adapter. Reading collects fields into local variables in
 * any key order and skips unknown keys. It builds the object only after the closing brace, so an
 * address that is missing or null fails, while id and name may be absent or null. Writing puts the
 * three keys in a fixed order.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DestinationVenueDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DestinationVenueDto>() {
    /**
     * Key order here fixes the indices that selectName returns: 0 is id, 1 is name and 2 is
     * address.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val addressVenueDtoAdapter: JsonAdapter<AddressVenueDto> =
        moshi.adapter(AddressVenueDto::class.java, emptySet(), "address")

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DestinationVenueDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): DestinationVenueDto {
        var id: String? = null
        var name: String? = null
        var address: AddressVenueDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value wins, because each branch reassigns its local
            // variable.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                // A JSON null for address throws at once instead of waiting for the
                // missing-property check after endObject.
                2 -> address = addressVenueDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("address", "address", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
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

    public override fun toJson(writer: JsonWriter, value_: DestinationVenueDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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

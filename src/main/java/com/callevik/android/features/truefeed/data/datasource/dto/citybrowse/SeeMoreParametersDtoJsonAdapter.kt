/*
 * Converts SeeMoreParametersDto to and from a JSON object with the keys dates, price, tags and
 * special. Reading matches each key against a prebuilt options table by index, hands the value to
 * a list-of-strings or string adapter, and builds the DTO only after the object is closed. Each
 * field stays null when its key is absent. Writing emits all four keys in a fixed order, so a
 * read-then-write round trip normalises key order.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.citybrowse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SeeMoreParametersDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeeMoreParametersDto>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so adding or
     * reordering a key means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dates",
        "price",
        "tags",
        "special"
    )

    /**
     * One adapter serves both dates and tags; the last argument only names a field for Moshi's
     * error messages, so using "dates" for tags does not change parsing.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "dates"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "price")

    override fun toString(): String = "GeneratedJsonAdapter(SeeMoreParametersDto)"

    override fun fromJson(reader: JsonReader): SeeMoreParametersDto {
        var dates: List<String>? = null
        var price: String? = null
        var tags: List<String>? = null
        var special: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed, and that key and its value are
            // skipped, so extra payload fields are ignored. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> dates = nullableListOfStringAdapter.fromJson(reader)
                1 -> price = nullableStringAdapter.fromJson(reader)
                2 -> tags = nullableListOfStringAdapter.fromJson(reader)
                3 -> special = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SeeMoreParametersDto(
            dates = dates,
            price = price,
            tags = tags,
            special = special,
        )
    }

    /**
     * Every key is named even when its field is null; whether a null actually appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SeeMoreParametersDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dates")
        nullableListOfStringAdapter.toJson(writer, value_.dates)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("special")
        nullableStringAdapter.toJson(writer, value_.special)
        writer.endObject()
    }
}

/*
 * Reads and writes OrganizerDto as a JSON object with keys num_followers and name. Both fields are
 * optional, so fromJson never throws for an absent key and builds the DTO from whatever it found.
 * toJson writes both keys in a fixed order.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrganizerDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganizerDto>() {
    /**
     * Index 0 is num_followers and index 1 is name. The when branches below match on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("num_followers", "name")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numFollowers")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(OrganizerDto)"

    override fun fromJson(reader: JsonReader): OrganizerDto {
        var numFollowers: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options give -1 and are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    numFollowers = nullableIntAdapter.fromJson(reader)
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return OrganizerDto(
            numFollowers = numFollowers,
            name = name,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrganizerDto?,
    ) {
        // Writing a null DTO throws, so nullable values need nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("num_followers")
        nullableIntAdapter.toJson(writer, value_.numFollowers)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

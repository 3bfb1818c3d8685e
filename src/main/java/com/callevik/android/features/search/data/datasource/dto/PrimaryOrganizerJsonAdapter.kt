/*
 * Reads and writes PrimaryOrganizer as a JSON object with one optional integer key, num_followers.
 * fromJson leaves the count null when the key is absent or null, and it skips every other key.
 * toJson always names the key and passes even a null count to the delegate.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrimaryOrganizerJsonAdapter(moshi: Moshi) : JsonAdapter<PrimaryOrganizer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("num_followers")

    /**
     * The boxed Integer type lets the delegate accept a JSON null rather than require a number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numFollowers")

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrimaryOrganizer)"
    }

    override fun fromJson(reader: JsonReader): PrimaryOrganizer {
        var numFollowers: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> numFollowers = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrimaryOrganizer(
            numFollowers
        )
    }

    override fun toJson(writer: JsonWriter, value: PrimaryOrganizer?) {
        // Writing a null PrimaryOrganizer itself is rejected, so callers need a nullSafe wrapper
        // for that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("num_followers")
        nullableIntAdapter.toJson(writer, value.numFollowers)
        writer.endObject()
    }
}

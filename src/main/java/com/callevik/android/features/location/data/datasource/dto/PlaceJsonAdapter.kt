/*
 * Reads and writes Place as a JSON object with the keys action_performed, saved_by_you and place.
 * Reading matches each key against a fixed options table and hands the value to a boolean or
 * string adapter taken from the supplied Moshi. The Place is built only after the closing brace.
 * Writing emits all three keys in a fixed order through the same two adapters.
 */
package com.callevik.android.features.location.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place>() {
    /**
     * This order sets the indexes selectName returns, so it must match the 0, 1 and 2 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action_performed",
        "saved_by_you",
        "place"
    )

    /**
     * One boolean adapter serves both flag keys.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "actionPerformed"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "place"
        )

    /**
     * Capacity 27 is the exact length of GeneratedJsonAdapter(Place).
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Place").append(')')
    }

    override fun fromJson(reader: JsonReader): Place {
        // Keys absent from the input leave these null, and a repeated key keeps its last value.
        var actionPerformed: Boolean? = null
        var savedByYou: Boolean? = null
        var place: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actionPerformed = nullableBooleanAdapter.fromJson(reader)
                1 -> savedByYou = nullableBooleanAdapter.fromJson(reader)
                2 -> place = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Place(actionPerformed, savedByYou, place)
    }

    override fun toJson(writer: JsonWriter, value_: Place?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action_performed")
        nullableBooleanAdapter.toJson(writer, value_.actionPerformed)
        writer.name("saved_by_you")
        nullableBooleanAdapter.toJson(writer, value_.savedByYou)
        writer.name("place")
        nullableStringAdapter.toJson(writer, value_.place)
        writer.endObject()
    }
}

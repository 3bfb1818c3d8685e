/*
 * A Moshi adapter that reads and writes a SaveLocationResponseDto as a JSON object with a single
 * places array. Reading walks the object's names, hands the array to a List<Place> adapter and
 * skips unknown keys. It fails if places is null or absent. Writing emits only that one field. The
 * options table and the list adapter are built once per adapter instance and reused on every call.
 */
package com.callevik.android.features.location.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SaveLocationResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SaveLocationResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "places"
    )

    private val listOfPlaceAdapter: JsonAdapter<List<Place>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Place::class.java
        ),
        emptySet(),
        "places"
    )

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): SaveLocationResponseDto {
        var places: List<Place>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, 0 for places, or -1 for any other name.
            when (reader.selectName(options)) {
                // A repeated places key overwrites the earlier list, and an explicit JSON null
                // throws at once.
                0 -> places = listOfPlaceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "places",
                    "places",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SaveLocationResponseDto(
            places = places ?: throw Util.missingProperty("places", "places", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveLocationResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("places")
        listOfPlaceAdapter.toJson(writer, value.places)
        writer.endObject()
    }

    /**
     * The capacity of 45 is only an initial buffer size, not a length limit.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SaveLocationResponseDto").append(')')
    }
}

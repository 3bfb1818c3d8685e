/*
 * Converts a SaveLocationRequest to and from a JSON object with the keys "places" and "override".
 * Each value is handled by an adapter taken from the Moshi instance at construction. fromJson
 * collects both fields into nullable locals while it scans the object, and builds the request only
 * after the object is closed. toJson always writes both keys, in that order.
 */
package com.callevik.android.features.location.data.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SaveLocationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaveLocationRequest>() {

    /**
     * selectName returns the position of the key in this list, so 0 is "places" and 1 is
     * "override". Any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("places", "override")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "places")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "override")

    override fun toString(): String = "GeneratedJsonAdapter(${"SaveLocationRequest"})"

    override fun fromJson(reader: JsonReader): SaveLocationRequest {
        var list: List<String>? = null
        var boolean: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for either key throws here at once, before the
            // missing-property check runs.
            when (reader.selectName(options)) {
                0 -> list = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("places", "places", reader)
                1 -> boolean = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("override_", "override", reader)
                else -> {
                    // Unknown keys and their values are consumed and ignored, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and the missing-property error is
        // thrown here.
        return SaveLocationRequest(
            places = list ?: throw Util.missingProperty("places", "places", reader),
            override = boolean ?: throw Util.missingProperty("override_", "override", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SaveLocationRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("places")
        listOfStringAdapter.toJson(writer, value.places)
        writer.name("override")
        booleanAdapter.toJson(writer, value.override)
        writer.endObject()
    }
}

/*
 * Reads and writes EncryptedId as a JSON object whose single "shareUserId" string becomes the id's
 * value. The string work goes to Moshi's String adapter, and any other keys are skipped.
 */
package com.callevik.legacy.network.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EncryptedIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EncryptedId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shareUserId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): EncryptedId {
        var value_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here. If the key repeats, the last value wins.
                0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "shareUserId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Index -1 means the name is not in options, so both the name and its whole
                    // value are dropped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "shareUserId" key fails here instead of yielding an EncryptedId.
        return EncryptedId(
                value_ ?: throw Util.missingProperty("value__", "shareUserId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EncryptedId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shareUserId")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * Capacity 33 equals the result's length: 21 for "GeneratedJsonAdapter(", 11 for "EncryptedId"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EncryptedId").append(')')
    }
}

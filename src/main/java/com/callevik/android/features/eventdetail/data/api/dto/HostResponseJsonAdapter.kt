/*
 * Reads and writes HostResponse JSON with Moshi, where name and image are both mandatory strings
 * handled by one shared String adapter. fromJson collects values in locals, skips unknown keys and
 * builds the object after endObject; toJson emits name then image.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HostResponse>() {
    private val options = JsonReader.Options.of("name", "image")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("HostResponse").append(')')
        }
    }

    /**
     * A key present with null fails at once at that key, while a key never seen fails only after
     * the whole object is consumed, e.g. {"name":"A"} fails as missing image.
     */
    override fun fromJson(reader: JsonReader): HostResponse {
        var name: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> image = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HostResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    /**
     * Passing null throws, so callers that need a nullable value must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: HostResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}

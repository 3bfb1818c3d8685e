/*
 * Reads and writes ResourceUrlDto as a two-key JSON object. fromJson collects "absolute" and
 * "relative" in any order, skips other keys, and builds the object only after the closing brace.
 * It throws when either key is null or absent. toJson writes both keys in a fixed order.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResourceUrlDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ResourceUrlDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("absolute", "relative")
    /**
     * A single String adapter is shared by both fields, since both have the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "absolute")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResourceUrlDto)"
    }

    override fun fromJson(reader: JsonReader): ResourceUrlDto {
        var absolute: String? = null
        var relative: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value of null fails at once, while an absent key is only detected after the
                // loop; both abort the read.
                0 -> absolute = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("absolute",
                    "absolute", reader)
                1 -> relative = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relative",
                    "relative", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis operators run in argument order, so when both keys are missing the error
        // reports "absolute".
        return ResourceUrlDto(
            absolute = absolute ?: throw Util.missingProperty("absolute", "absolute", reader),
            relative = relative ?: throw Util.missingProperty("relative", "relative", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResourceUrlDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("absolute")
        stringAdapter.toJson(writer, value_.absolute)
        writer.name("relative")
        stringAdapter.toJson(writer, value_.relative)
        writer.endObject()
    }
}

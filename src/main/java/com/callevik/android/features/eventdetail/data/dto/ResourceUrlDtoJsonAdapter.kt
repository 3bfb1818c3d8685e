/*
 * Converts ResourceUrlDto to and from a JSON object with two required strings, "absolute" and
 * "relative". fromJson holds values in locals while it scans the keys, then builds the DTO once
 * the object closes. toJson writes both keys in a fixed order through the same string adapter.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class ResourceUrlDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResourceUrlDto>() {

    /**
     * selectName returns 0 for "absolute" and 1 for "relative", and the when branches below depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("absolute", "relative")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "absolute")

    override fun toString(): String = "GeneratedJsonAdapter(ResourceUrlDto)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ResourceUrlDto {
        reader.beginObject()
        var absolute: String? = null
        var relative: String? = null
        while (reader.hasNext()) {
            // An explicit null fails at once, but an absent key fails only after endObject. If a
            // key repeats, its last value is kept.
            when (reader.selectName(options)) {
                0 -> absolute = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("absolute", "absolute", reader)
                1 -> relative = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("relative", "relative", reader)
                else -> {
                    // Unknown keys and their values are skipped, so extra fields in the input are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResourceUrlDto(absolute = absolute ?: throw Util.missingProperty("absolute", "absolute",
            reader), relative = relative ?: throw Util.missingProperty("relative", "relative", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ResourceUrlDto?) {
        // Null is refused here, so nullable output needs a wrapped adapter.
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

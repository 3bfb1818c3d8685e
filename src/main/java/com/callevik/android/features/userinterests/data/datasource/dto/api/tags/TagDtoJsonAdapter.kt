/*
 * Converts TagDto to and from a JSON object with three required string keys: prefix, tag and
 * display_name. fromJson reads the keys in any order into nullable locals and skips keys it does
 * not know. It builds the tag only after the object closes. toJson emits the keys in a fixed
 * order.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.tags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TagDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TagDto>() {
    /**
     * Index 2 is display_name, which the when branch below maps to displayName, so reorder the two
     * only together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "prefix",
            "tag",
            "display_name",
          )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "prefix")
          

    override fun fromJson(reader: JsonReader): TagDto {
        var prefix: String? = null
        var tag: String? = null
        var displayName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A null value for any known key throws immediately, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> prefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefix",
                    "prefix", reader)
                  

                1 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
                    reader)
                  

                2 -> displayName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("displayName", "display_name", reader)
                  
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"prefix":"#","tag":"x"} reaches here with displayName still null and fails
        // as a missing display_name.
        return TagDto(
            prefix = prefix ?: throw Util.missingProperty("prefix", "prefix", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            displayName = displayName ?:
                throw Util.missingProperty("displayName", "display_name", reader)
          )
    }

    override fun toJson(writer: JsonWriter, value: TagDto?) {
        // Writing requires a non-null TagDto, so callers that need null output wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("prefix")
        stringAdapter.toJson(writer, value.prefix)
          

        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
          

        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
          
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TagDto)"
}

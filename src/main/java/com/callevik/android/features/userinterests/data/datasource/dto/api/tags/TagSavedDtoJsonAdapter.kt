/*
 * Converts TagSavedDto to and from a JSON object holding two booleans, action_performed and
 * saved_by_you, and a tag string. One Boolean adapter and one String adapter are fetched from
 * Moshi once at construction and reused for every read and write. fromJson collects the values in
 * nullable locals while it scans the keys in any order, then builds the object. toJson writes the
 * three keys in a fixed order.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.api.tags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TagSavedDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TagSavedDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "action_performed",
            "tag",
            "saved_by_you",
          )

    /**
     * This adapter is shared by both flags, so each must be a JSON true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "actionPerformed")
          

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "tag")
          

    override fun fromJson(reader: JsonReader): TagSavedDto {
        var actionPerformed: Boolean? = null
        var tag: String? = null
        var savedByYou: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The nullable locals matter for the booleans: false is a valid value, so only null
            // means the key was not seen. A JSON null throws at once.
            when (reader.selectName(options)) {
                0 -> actionPerformed = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("actionPerformed", "action_performed", reader)
                  

                1 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
                    reader)
                  

                2 -> savedByYou = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("savedByYou", "saved_by_you", reader)
                  
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"tag":"a","saved_by_you":true} leaves actionPerformed null and throws,
        // naming action_performed.
        return TagSavedDto(
            actionPerformed = actionPerformed ?:
                throw Util.missingProperty("actionPerformed", "action_performed", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            savedByYou = savedByYou ?:
                throw Util.missingProperty("savedByYou", "saved_by_you", reader)
          )
    }

    override fun toJson(writer: JsonWriter, value: TagSavedDto?) {
        // Null values are refused; wrap this adapter with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("action_performed")
        booleanAdapter.toJson(writer, value.actionPerformed)
          

        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
          

        writer.name("saved_by_you")
        booleanAdapter.toJson(writer, value.savedByYou)
          
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TagSavedDto)"
}

/*
 * Converts BookmarkModelDTO.Event to and from a JSON object whose string fields "id" and "name"
 * are both required and may not be null. Reading matches each name against a prepared options
 * table, skips unknown names and reports which property was null or missing. Writing always emits
 * both fields, id first.
 */
package com.callevik.android.feature.bookmarks.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter that Moshi's codegen writes for BookmarkModelDTO.Event (@JsonClass(generateAdapter =
 * true)); Moshi finds it by this name.
 */
internal class BookmarkModelDTO_EventJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkModelDTO.Event>() {
    /**
     * The order here fixes what selectName returns: 0 for "id", 1 for "name", -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * A single String adapter reads and writes both fields. A JSON null it returns is turned into
     * an error below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(BookmarkModelDTO.Event)"

    override fun fromJson(reader: JsonReader): BookmarkModelDTO.Event {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"id":null}, fails at once and names the property.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // An unknown name is skipped together with its value, so
                    // {"id":"1","name":"A","x":2} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object fails here with missingProperty, so an Event is never
        // built with a null field.
        return BookmarkModelDTO.Event(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BookmarkModelDTO.Event?) {
        // A null Event is rejected here. Writing a JSON null needs the adapter wrapped with
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}

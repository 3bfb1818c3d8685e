/*
 * Converts AddToCalendarInfo to and from JSON using Moshi's streaming reader and writer. fromJson
 * matches each name by index against the options table and stores the value in a local variable.
 * It skips unknown names and builds the model only after the object closes. toJson writes all
 * seven fields in a fixed order. Two string adapters, taken from Moshi at construction, do the
 * per-value work. One of them rejects null for the five required fields, and the other allows null
 * for end and venue.
 */
package com.callevik.attendee.react.bridge.tickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Moshi adapter for [AddToCalendarInfo].
 */
internal class AddToCalendarInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AddToCalendarInfo>() {
    /**
     * selectName returns a position in this list, so indices 0 to 6 in fromJson stand for id
     * through venue. If this list is reordered, the when branches must be renumbered to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "summary", "url", "start", "end", "venue")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "end")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AddToCalendarInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AddToCalendarInfo {
        var id: String? = null
        var name: String? = null
        var summary: String? = null
        var url: String? = null
        var start: String? = null
        var end: String? = null
        var venue: String? = null
        reader.beginObject()
        // Duplicate keys are not rejected: a later value simply overwrites the earlier one in its
        // local variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws here at once. A field that is
                // absent altogether is only caught after the object ends.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
                3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                4 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                // end and venue stay null whether they are absent or given as JSON null.
                5 -> end = nullableStringAdapter.fromJson(reader)
                6 -> venue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so the first missing required field is the one reported.
        // For example, {"id":"1","name":"x"} fails on summary.
        return AddToCalendarInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end,
            venue = venue,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AddToCalendarInfo?) {
        // Refuses null input instead of writing it as a JSON null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("end")
        nullableStringAdapter.toJson(writer, value_.end)
        writer.name("venue")
        nullableStringAdapter.toJson(writer, value_.venue)
        writer.endObject()
    }
}

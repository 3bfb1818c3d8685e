/*
 * Reads and writes the two-field JSON object of an attendee profile through one shared string
 * adapter. The two fields, name and email, are both required strings. fromJson collects both keys
 * in any order and skips unknown ones. It builds the AttendeeProfileDto only after the object ends
 * and throws if either key is null or missing.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AttendeeProfileDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AttendeeProfileDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * The capacity 40 matches the length of the text: 21 prefix characters, 18 for
     * AttendeeProfileDto, and one parenthesis.
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("AttendeeProfileDto").append(')') }

    public override fun fromJson(reader: JsonReader): AttendeeProfileDto {
        var name: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                1 -> email = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null for either key fails inside the loop, while a key that never appeared fails
        // here, with name checked before email.
        return AttendeeProfileDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AttendeeProfileDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}

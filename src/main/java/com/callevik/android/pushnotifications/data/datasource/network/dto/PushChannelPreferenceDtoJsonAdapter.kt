/*
 * Reads and writes PushChannelPreferenceDto as a JSON object with the keys id, title, subtitle and
 * enabled, using delegate adapters taken from the Moshi instance at construction. fromJson keeps
 * each field in a nullable local while it walks the object and checks the required fields only
 * after the closing brace, so key order does not matter. toJson always writes all four keys in a
 * fixed order, including a null title or subtitle.
 */
package com.callevik.android.pushnotifications.data.datasource.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PushChannelPreferenceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PushChannelPreferenceDto>() {

    /**
     * The position of each name here is the number matched in the when branches of fromJson, so
     * reordering the names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "subtitle",
        "enabled"
    )

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi
        .adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): PushChannelPreferenceDto {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id is rejected here, while a missing id key is caught
                // only after the loop.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                -1 -> {
                    // Unknown keys select -1, and their name and value are skipped, so extra
                    // fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","enabled":true} yields a null title and subtitle, and leaving out
        // enabled throws missingProperty here.
        return PushChannelPreferenceDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title,
            subtitle = subtitle,
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushChannelPreferenceDto?) {
        // A null value is refused instead of being written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("title"); nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle"); nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("enabled"); booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushChannelPreferenceDto)"
}

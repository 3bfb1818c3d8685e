/*
 * Converts CallevikEventDto to and from JSON with Moshi, reading and writing the is_free key
 * through a boolean adapter obtained once from the supplied Moshi instance. fromJson scans every
 * key of the object, keeps the last is_free value it sees and skips any other key. toJson writes
 * exactly one is_free entry.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CallevikEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CallevikEventDto>() {
    /**
     * selectName returns 0 for is_free, which the when branch in fromJson relies on, so adding
     * keys here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_free")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType ?: Boolean::class.javaObjectType,
            emptySet(),
            "isFree",
        )

    override fun toString(): String {
        val result = StringBuilder(40).append("GeneratedJsonAdapter(").append("CallevikEventDto").append(')').toString()
        return result
    }

    override fun fromJson(reader: JsonReader): CallevikEventDto {
        var isFree: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for is_free is rejected as soon as it is read, so the flag is never left
            // as null.
            when (reader.selectName(options)) {
                0 ->
                    isFree =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isFree", "is_free", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key fails only after the whole object is consumed, so {} throws a
        // missing-property error that names both isFree and is_free.
        return CallevikEventDto(isFree = isFree ?: throw Util.missingProperty("isFree", "is_free", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CallevikEventDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_free")
        booleanAdapter.toJson(writer, value_.isFree)
        writer.endObject()
    }
}

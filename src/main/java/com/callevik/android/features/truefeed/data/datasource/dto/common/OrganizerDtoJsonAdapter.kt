package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [OrganizerDto].
 */
class OrganizerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizerDto>() {
    private val options = JsonReader.Options.of("num_followers")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null and returns
     * null instead of throwing.
     */
    private val nullableIntAdapter = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "numFollowers"
    )

    override fun fromJson(reader: JsonReader): OrganizerDto {
        var numFollowers: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> numFollowers = nullableIntAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrganizerDto(
            numFollowers = numFollowers
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrganizerDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        return with(writer) {
            beginObject()
            name("num_followers")
            // num_followers is written even when it is null, and the writer's serializeNulls
            // setting decides whether that pair appears in the output.
            nullableIntAdapter.toJson(writer, value_.numFollowers)
            endObject()
        }
    }

    override fun toString(): String {
        // 34 = 21 + 12 + 1, the length of "GeneratedJsonAdapter(OrganizerDto)".
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("OrganizerDto").append(')')
        return sb.toString()
    }
}

/*
 * Converts between JSON objects and CallevikEventDto, reading and writing only the "listed" and
 * "user_id" keys. fromJson walks the object's keys, matches each against the options table, and
 * hands the value to a nullable adapter, so a missing key or a JSON null both leave that field
 * null. toJson always emits both keys in a fixed order.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallevikEventDtoJsonAdapter
    @Suppress("NestedBlockDepth")
    constructor(moshi: Moshi) : JsonAdapter<CallevikEventDto>() {
        // The order here fixes the indices that selectName returns: "listed" is 0 and "user_id" is
        // 1, and these must match the branches in fromJson.
        private val options: JsonReader.Options =
            JsonReader.Options.of("listed", "user_id")

        // The boxed Boolean type lets a JSON null decode to a Kotlin null instead of failing.
        private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isListed")

        private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "userId")

        override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter")
            append('(')
            append("CallevikEventDto")
            append(')')
        }

        override fun fromJson(reader: JsonReader): CallevikEventDto {
            reader.beginObject()
            var isListed: Boolean? = null
            var userId: String? = null

            while (reader.hasNext()) {
                // selectName returns the option's index, or -1 for a key not in the table.
                when (reader.selectName(options)) {
                    0 -> {
                        isListed = nullableBooleanAdapter.fromJson(reader)
                    }
                    1 -> {
                        userId = nullableStringAdapter.fromJson(reader)
                    }
                    -1 -> {
                        // An unknown key and its whole value, including nested objects, are
                        // consumed so that extra fields do not break parsing.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // If a key appears twice, the later value wins, because each match overwrites the
            // local.
            return CallevikEventDto(isListed = isListed, userId = userId)
        }

        override fun toJson(writer: JsonWriter, value: CallevikEventDto?) {
            // This adapter does not accept null itself, so writing a nullable value requires the
            // nullSafe wrapper.
            if (value == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.",
                )
            }
            writer.beginObject()
            writer.name("listed")
            nullableBooleanAdapter.toJson(writer, value.isListed)
            writer.name("user_id")
            nullableStringAdapter.toJson(writer, value.userId)
            writer.endObject()
        }
    }

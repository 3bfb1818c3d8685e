/*
 * Reads any JSON object into a fresh FaqsDataDto by discarding every key and value, and writes the
 * DTO as an empty object. It has no shared state besides an empty options table.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FaqsDataDtoJsonAdapter
    @Suppress("NestedBlockDepth")
    constructor(moshi: Moshi) : JsonAdapter<FaqsDataDto>() {
        // With no names in the table, selectName returns -1 for every key.
        private val options: JsonReader.Options = JsonReader.Options.of()

        override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter")
            append('(')
            append("FaqsDataDto")
            append(')')
        }

        override fun fromJson(reader: JsonReader): FaqsDataDto {
            reader.beginObject()

            // Every entry must be consumed here, or endObject fails on the leftover content.
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return FaqsDataDto()
        }

        // Null is rejected; callers that need to write a null must use nullSafe.
        override fun toJson(writer: JsonWriter, value: FaqsDataDto?) {
            if (value == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.",
                )
            }
            writer.beginObject()
            writer.endObject()
        }
    }

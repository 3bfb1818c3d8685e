/*
 * A Moshi adapter for the field-less AgendaDataDto. fromJson requires a JSON object but discards
 * every member inside it. toJson always writes an empty object.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AgendaDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AgendaDataDto>() {
    /**
     * With no names registered, selectName returns -1 for every key, so only the skip branch ever
     * runs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = """GeneratedJsonAdapter(${"AgendaDataDto"})"""

    override fun fromJson(reader: JsonReader): com.callevik.android.features.eventdetail.data.dto.AgendaDataDto {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return com.callevik.android.features.eventdetail.data.dto.AgendaDataDto()
    }

    override fun toJson(writer: JsonWriter, value_: com.callevik.android.features.eventdetail.data.dto.AgendaDataDto?) {
        if (value_ == null) {
            // Null input is refused, so a nullable slot must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}

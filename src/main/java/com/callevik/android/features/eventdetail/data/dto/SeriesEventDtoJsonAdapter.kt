/*
 * Converts SeriesEventDto to and from a JSON object with an optional string "id" and a required
 * nested "counts" object. fromJson hands the nested object to the SeriesCountsDto adapter that
 * Moshi supplies, so parsing recurses one level. toJson writes both keys in a fixed order.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class SeriesEventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeriesEventDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "counts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "seriesId")

    private val seriesCountsDtoAdapter: JsonAdapter<SeriesCountsDto> = moshi.adapter(SeriesCountsDto::class.java,
            emptySet(), "seriesCount")

    override fun toString(): String = "GeneratedJsonAdapter(SeriesEventDto)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SeriesEventDto {
        reader.beginObject()
        var seriesId: String? = null
        var seriesCount: SeriesCountsDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent "id" and a null "id" both leave seriesId null, so the two cases cannot
                // be told apart afterwards.
                0 -> seriesId = nullableStringAdapter.fromJson(reader)
                // "counts" is required: {"id":"1"} fails after endObject, and {"counts":null}
                // fails at once.
                1 -> seriesCount = seriesCountsDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("seriesCount", "counts", reader)
                else -> {
                    // Other keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The counts object itself may be {}, since its only field is optional.
        return SeriesEventDto(seriesId = seriesId, seriesCount = seriesCount ?: throw Util.missingProperty("seriesCount", "counts", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SeriesEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.seriesId)
        writer.name("counts")
        seriesCountsDtoAdapter.toJson(writer, value_.seriesCount)
        writer.endObject()
    }
}

/*
 * Maps a JSON object whose only recognized key is "formats" to FormatsResponse and back, decoding
 * the array element by element through the FormatDto adapter from Moshi. Other keys are skipped,
 * and a missing or null "formats" key throws.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormatsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FormatsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("formats")

    /**
     * The parameterized List type makes Moshi build a list adapter that delegates each element to
     * the FormatDto adapter.
     */
    private val listOfFormatDtoAdapter: JsonAdapter<List<FormatDto>> = moshi.adapter<List<FormatDto>>(Types.newParameterizedType(MutableList::class.java,
        FormatDto::class.java), emptySet(), "formats")

    override fun toString(): String = "GeneratedJsonAdapter(FormatsResponse)"

    override fun fromJson(reader: JsonReader): FormatsResponse {
        reader.beginObject()
        var formats: List<FormatDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and gives an empty list; only null fails here, and
                // absence fails after the loop.
                0 -> formats = listOfFormatDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formats", "formats", reader)
            }
        }
        reader.endObject()
        return FormatsResponse(
            formats = formats ?: throw Util.missingProperty("formats", "formats", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormatsResponse?) {
        // Writing a null response throws instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formats")
        listOfFormatDtoAdapter.toJson(writer, value_.formats)
        writer.endObject()
    }
}

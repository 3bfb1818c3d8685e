/*
 * Converts StructuredContentDto to and from a JSON object whose only required field is the
 * "widgets" array. Reading and writing the array and each of its elements goes to a list adapter
 * built from Moshi. That list adapter in turn uses whatever adapter Moshi has for WidgetsDto.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class StructuredContentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StructuredContentDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("widgets")

    /**
     * The list type is built at runtime as MutableList<WidgetsDto> because generic type arguments
     * are erased, while the adapter is typed as the read-only List.
     */
    private val listOfWidgetsDtoAdapter: JsonAdapter<List<WidgetsDto>> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, WidgetsDto::class.java), emptySet(), "widgets")

    override fun toString(): String = "GeneratedJsonAdapter(StructuredContentDto)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): StructuredContentDto {
        reader.beginObject()
        var widgets: List<WidgetsDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a null or a missing key
                // fails.
                0 -> widgets = listOfWidgetsDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("widgets", "widgets", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StructuredContentDto(widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: StructuredContentDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("widgets")
        listOfWidgetsDtoAdapter.toJson(writer, value_.widgets)
        writer.endObject()
    }
}

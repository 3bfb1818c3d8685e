/*
 * Reads and writes ImageResourceDto as a JSON object with the keys id and url. fromJson requires a
 * non-null id but accepts url as null or absent, leaving it null in both cases, and it skips
 * unknown keys. toJson writes id and then url.
 */
package com.callevik.android.reviews.data.datasource.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageResourceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResourceDto>() {
    private val options = JsonReader.Options.of("id", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")
    /**
     * Obtained from Moshi for String just like stringAdapter; the only difference is that its null
     * result is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "url")

    override fun fromJson(reader: JsonReader): ImageResourceDto {
        var id: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An id that never appeared throws here, after the object has been fully read.
        return ImageResourceDto(id = id ?: throw Util.missingProperty("id", "id", reader), url = url)
    }

    override fun toJson(writer: JsonWriter, value_: ImageResourceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("url")
        // Whether a null url still produces the key depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ImageResourceDto").append(')')
    }
}

/*
 * Reads and writes Pagination as a JSON object. fromJson walks the keys and sends each known one
 * to a nullable delegate adapter, then builds Pagination from what it found, so absent keys stay
 * null. toJson writes both keys back. The options table and both delegates are built once and
 * reused for every call.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
    /**
     * The index order here fixes the when branches below: 0 is continuation and 1 is object_count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("continuation", "object_count")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "continuation")

    /**
     * The boxed Integer type lets a JSON null read as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "objectCount")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Pagination)"
    }

    override fun fromJson(reader: JsonReader): Pagination {
        var continuation: String? = null
        var objectCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> continuation = nullableStringAdapter.fromJson(reader)
                1 -> objectCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Pagination(
            continuation,
            objectCount
        )
    }

    override fun toJson(writer: JsonWriter, value: Pagination?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("continuation")
        nullableStringAdapter.toJson(writer, value.continuation)
        writer.name("object_count")
        nullableIntAdapter.toJson(writer, value.objectCount)
        writer.endObject()
    }
}

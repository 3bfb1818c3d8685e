/*
 * Moshi adapter for RetrievalContext, which holds one optional list of strings under eidv2.
 * Reading walks the object, takes eidv2 when present and skips any other key with its value;
 * writing always emits the eidv2 key.
 */
package com.callevik.platform.engagement.data.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Reads and writes [EngagementRequestBody.RetrievalContext] (the adapter Moshi looks up for the class). */
class EngagementRequestBody_RetrievalContextJsonAdapter(moshi: Moshi) : JsonAdapter<EngagementRequestBody.RetrievalContext>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eidv2")
    /**
     * A parameterized List<String> type is needed so Moshi picks a collection adapter with String
     * elements rather than a raw list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet())

    override fun fromJson(reader: JsonReader): EngagementRequestBody.RetrievalContext {
        // Stays null when the key is absent or its value is JSON null, so both cases read back the
        // same.
        var eidv2: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { eidv2 = nullableListOfStringAdapter.fromJson(reader) }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EngagementRequestBody.RetrievalContext(
            eidv2 = eidv2,
        )
    }

    override fun toJson(writer: JsonWriter, value: EngagementRequestBody.RetrievalContext?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("eidv2")
        nullableListOfStringAdapter.toJson(writer, value.eidv2)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EngagementRequestBody.RetrievalContext)"
}

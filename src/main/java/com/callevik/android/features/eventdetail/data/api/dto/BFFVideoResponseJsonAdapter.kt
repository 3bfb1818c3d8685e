/*
 * Converts BFFVideoResponse to and from a JSON object by matching its two keys by hand, and uses
 * one nullable String adapter for both fields.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BFFVideoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BFFVideoResponse>() {
    /**
     * The index order here (0 for url, 1 for thumbnail) must match the when branches in fromJson;
     * reordering one without the other swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "thumbnail")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(BFFVideoResponse)"

    override fun fromJson(reader: JsonReader): BFFVideoResponse {
        // Keys missing from the JSON leave these fields null.
        var url: String? = null
        var thumbnail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> url = this.nullableStringAdapter.fromJson(reader)
                1 -> thumbnail = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unknown key, so both the name and its value are
                    // skipped, which leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BFFVideoResponse(url = url, thumbnail = thumbnail)
    }

    override fun toJson(writer: JsonWriter, value_: BFFVideoResponse?) {
        // A null object is rejected here; wrapping the adapter with nullSafe handles null before
        // this method is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("thumbnail")
        this.nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.endObject()
    }
}

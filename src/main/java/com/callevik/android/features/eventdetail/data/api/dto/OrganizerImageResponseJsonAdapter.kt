/*
 * Reads and writes OrganizerImageResponse as a JSON object with the keys id and url, both required
 * strings. fromJson walks the object key by key and stores each match in a local. After endObject
 * it checks that both keys were seen. toJson writes the two keys in the same order.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrganizerImageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganizerImageResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "url",
        )

    /**
     * One non-null String adapter is shared by both keys, and a null it returns for either key
     * throws unexpectedNull naming that key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("OrganizerImageResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): OrganizerImageResponse? {
        reader.beginObject()
        var id: String? = null
        var url: String? = null
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            // Index 0 is id and 1 is url, matching the order in options, while -1 stands for any
            // other key.
            when (reader.selectName(options)) {
                // id
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                // url
                1 ->
                    url =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "url",
                                "url",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown name is still pending after selectName, so skipName runs first
                    // and skipValue then drops its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys throw missingProperty here. For example, {"id":"x"} fails on url here, while
        // {"id":"x","url":null} already failed inside the loop.
        return OrganizerImageResponse(
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
            url =
                url ?: throw Util.missingProperty(
                    "url",
                    "url",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrganizerImageResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("url")
        stringAdapter.toJson(
            writer,
            value_.url,
        )
        writer.endObject()
    }
}

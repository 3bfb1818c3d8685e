/*
 * Converts BookmarkEventPayload to and from a JSON object whose only known key, "bookmarkEvent",
 * holds the event object. Parsing of that inner object is handed to the BookmarkEventDTO adapter
 * obtained from Moshi, so its errors propagate out of fromJson unchanged. The wrapper itself
 * throws when the key is absent or null.
 */
package com.callevik.android.feature.bookmarks.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BookmarkEventPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkEventPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of(JSON_NAME)

    /**
     * The "dto" field name is passed to Moshi for its error reporting on this nested value.
     */
    private val bookmarkEventDTOAdapter: JsonAdapter<BookmarkEventDTO> = moshi.adapter(
        BookmarkEventDTO::class.java,
        emptySet(),
        "dto"
    )

    override fun toString(): String = "GeneratedJsonAdapter($GENERATED_NAME)"

    override fun fromJson(reader: JsonReader): BookmarkEventPayload {
        var dto: BookmarkEventDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                INDEX_NAME ->
                    dto = bookmarkEventDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dto", JSON_NAME, reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Without a matched "bookmarkEvent" key, dto stays null, so input such as {} throws here.
        return BookmarkEventPayload(
            dto = dto ?: throw Util.missingProperty("dto", JSON_NAME, reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BookmarkEventPayload?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name(JSON_NAME)
        bookmarkEventDTOAdapter.toJson(writer, value.dto)
        writer.endObject()
    }

    companion object {
        const val INDEX_NAME = 0
        private const val JSON_NAME = "bookmarkEvent"
        private const val GENERATED_NAME = "BookmarkEventPayload"
    }
}

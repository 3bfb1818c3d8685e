/*
 * Decodes a bookmark payload, a JSON object whose key picks the shape: "bookmarkEvent" goes to the
 * event adapter, "followCreator" to the user adapter, and any other key gives null. Only decoding
 * is supported, and toJson always throws.
 */
package com.callevik.android.feature.bookmarks.data.model.adapter

import com.callevik.android.feature.bookmarks.data.model.BookmarkModelDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class BookmarkModelDTOJsonAdapter(
    private val eventJsonAdapter: JsonAdapter<BookmarkModelDTO.Event>,
    private val userJsonAdapter: JsonAdapter<BookmarkModelDTO.User>
) : JsonAdapter<BookmarkModelDTO>() {

    override fun fromJson(reader: JsonReader): BookmarkModelDTO? {
        var result: BookmarkModelDTO? = null

        try {
            reader.beginObject()

            // Only the first key is looked at; endObject then expects the object to have no
            // further members.
            when (reader.nextName()) {
                "bookmarkEvent" -> {
                    // A null nested value returns null at once, before the enclosing object is
                    // closed.
                    result = eventJsonAdapter.fromJson(reader) ?: return result
                    reader.endObject()
                }

                "followCreator" -> {
                    result = userJsonAdapter.fromJson(reader) ?: return result
                    reader.endObject()
                }

                else -> {
                    // If the type is neither, just skip it
                    reader.skipValue()
                    reader.endObject()
                }
            }
        } catch (e: Exception) {
            // Read errors are swallowed here; after skipping, result is returned as assigned so
            // far, which stays null unless a nested adapter already produced a value.
            reader.skipValue()
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: BookmarkModelDTO?) {
        throw UnsupportedOperationException()
    }
}

package com.callevik.android.feature.bookmarks.data.model.adapter

import com.callevik.android.feature.bookmarks.data.model.BookmarkEventPayload

/**
 * Parser for Bookmark Event Payload instances.
 */
interface BookmarkEventPayloadAdapter {
    /**
     * Parses a JSON string into a [BookmarkEventPayload] instance.
     * @param json The Bookmark Event Payload as a String.
     * @return A [BookmarkEventPayload] instance, or null if parsing fails.
     */
    fun fromJson(json: String): BookmarkEventPayload?
}

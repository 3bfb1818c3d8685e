/*
 * Holds one bookmarked event as read from the JSON keys "id" and "name", and maps it to the domain
 * event model.
 */
package com.callevik.android.feature.bookmarks.data.model

import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookmarkEventDTO(
    @Json(name = "id")
    val eventId: String,
    @Json(name = "name")
    val eventName: String
) {
    fun toBookmarkEvent(): BookmarkModel.Event = BookmarkModel.Event(eventId, eventName)
}

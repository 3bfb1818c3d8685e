/*
 * Builds a bookmark event model from an event's id and name, then passes it with its category and
 * liked flag to the injected bookmark-tap handler.
 */
package com.callevik.android.feature.bookmarks.domain.usecase

import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import javax.inject.Inject

@Suppress("detekt.LongParameterList")
class EventBookmarks @Inject constructor(
    private val onBookmarkTapped: OnBookmarkTapped
) {

    suspend fun updateEventToBookmarks(
        eventId: String,
        name: String,
        category: BookmarkCategory.Event,
        liked: Boolean
    ) {
        val event = BookmarkModel.Event(
            id = eventId,
            name = name
        )
        // The handler is called as a function, so the liked flag decides what the tap does.
        onBookmarkTapped(event, category, liked)
    }
}

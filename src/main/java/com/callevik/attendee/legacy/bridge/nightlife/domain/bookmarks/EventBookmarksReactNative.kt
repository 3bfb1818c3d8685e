/*
 * Forwards an event bookmark toggle to the injected OnBookmarkTappedReactNative by wrapping the
 * event id in a BookmarkModel.Event.
 */
package com.callevik.attendee.legacy.bridge.nightlife.domain.bookmarks

import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.feature.bookmarks.domain.usecase.OnBookmarkTappedReactNative

class EventBookmarksReactNative(
    private val onBookmarkTappedReactNative: OnBookmarkTappedReactNative,
) {

    suspend fun updateEventToBookmarksNew(
        eventId: String,
        category: BookmarkCategory.Event,
        liked: Boolean,
    ) {
        // The category and liked flag pass through unchanged, and the call suspends until the
        // injected handler returns.
        onBookmarkTappedReactNative.invoke(BookmarkModel.Event(eventId, ""), category, liked)
    }
}

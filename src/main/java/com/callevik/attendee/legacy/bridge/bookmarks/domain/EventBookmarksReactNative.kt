/*
 * Lets the React Native bookmark bridge save or unsave an event by forwarding to
 * OnBookmarkTappedReactNative.
 */
package com.callevik.attendee.legacy.bridge.bookmarks.domain

import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.feature.bookmarks.domain.usecase.OnBookmarkTappedReactNative
import javax.inject.Inject

class EventBookmarksReactNative @Inject constructor(private val onBookmarkTappedReactNative: OnBookmarkTappedReactNative) {
    suspend fun updateEventToBookmarksNew(eventId: String, category: BookmarkCategory.Event, liked: Boolean) {
        // Only the event id is known here, so the second BookmarkModel.Event argument is an empty
        // string.
        onBookmarkTappedReactNative.invoke(BookmarkModel.Event(eventId, ""), category, liked)
    }
}

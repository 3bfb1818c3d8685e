package com.callevik.android.feature.bookmarks.domain.usecase

import com.callevik.android.feature.bookmarks.analytics.FollowOrganizerAnalytics
import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import javax.inject.Inject

class OrganizerBookmarks @Inject constructor(
    private val onBookmarkTapped: OnBookmarkTapped,
    private val followOrganizerAnalytics: FollowOrganizerAnalytics
) {

    /**
     * Tracks the follow or unfollow click, then forwards the organizer as a bookmark with the
     * category and the new state. Nothing happens without an organizer id.
     */
    suspend fun updateOrganizerToBookmarks(
        organizerId: String?,
        name: String?,
        category: BookmarkCategory.Organizer,
        bookmarked: Boolean
    ) {
        if (organizerId.isNullOrEmpty()) return
        if (bookmarked) {
            followOrganizerAnalytics.trackFollowOrganizerClick(organizerId, category)
        } else {
            followOrganizerAnalytics.trackUnfollowOrganizerClick(organizerId, category)
        }
        onBookmarkTapped(BookmarkModel.User(id = organizerId, name = name), category, bookmarked)
    }
}

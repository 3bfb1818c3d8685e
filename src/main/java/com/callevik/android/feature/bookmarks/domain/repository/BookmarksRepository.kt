package com.callevik.android.feature.bookmarks.domain.repository

import com.callevik.android.analytics.Analytics
import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import kotlinx.coroutines.flow.Flow

/**
 * The locally stored bookmarks: saved event ids and followed organizer ids.
 */
interface BookmarksRepository {
    fun observeBookmarks(): Flow<Map<BookmarkType, Set<String>>>

    suspend fun followOrganizer(id: String, category: Analytics.Category)

    suspend fun unfollowOrganizer(id: String, category: Analytics.Category)
}

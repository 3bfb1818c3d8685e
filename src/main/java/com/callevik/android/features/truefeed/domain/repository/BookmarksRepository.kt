/*
 * Exposes bookmarked ids as a flow, grouped by bookmark kind.
 */
package com.callevik.android.features.truefeed.domain.repository

import kotlinx.coroutines.flow.Flow

interface BookmarksRepository {
    fun observeBookmarks(): Flow<Map<BookmarkType, Set<String>>>
}

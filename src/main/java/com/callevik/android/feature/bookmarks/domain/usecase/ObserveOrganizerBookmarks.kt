/*
 * Maps each emitted bookmarks map to its organizer ids, with a missing entry read as an empty set.
 * Repeated equal sets are dropped, so a change that touches only events emits nothing here.
 */
package com.callevik.android.feature.bookmarks.domain.usecase

import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The ids of the bookmarked organizers, emitted again whenever they change.
 */
class ObserveOrganizerBookmarks(
    private val repository: BookmarksRepository
) {
    operator fun invoke(): Flow<Set<String>> = repository.observeBookmarks()
        .map { it[BookmarkType.ORGANIZER].orEmpty() }
        .distinctUntilChanged()
}

/*
 * Reads one snapshot of the bookmarks map and returns its organizer ids, or an empty set when the
 * map has no organizer entry.
 */
package com.callevik.android.feature.bookmarks.domain.usecase

import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * The ids of the organizers followed right now.
 */
class GetOrganizerBookmarks @Inject constructor(
    private val repository: BookmarksRepository
) {
    suspend operator fun invoke(): Set<String> =
        repository.observeBookmarks().first()[BookmarkType.ORGANIZER].orEmpty()
}

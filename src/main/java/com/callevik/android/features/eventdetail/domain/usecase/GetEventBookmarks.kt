/*
 * Reads the ids of the events the user has saved, taken from one snapshot of the bookmark map.
 */
package com.callevik.android.features.eventdetail.domain.usecase

import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import javax.inject.Inject

internal class GetEventBookmarks @Inject constructor(
    private val bookmarks: BookmarksRepository,
) {

    suspend operator fun invoke(): Set<String> {
        val savedEvents = bookmarks.observeBookmarks().distinctUntilChanged().first()
        // A map with no EVENT entry gives an empty set, so every event reads as not liked.
        return savedEvents[BookmarkType.EVENT] ?: emptySet()
    }
}

/*
 * Suspends for the first bookmark map the repository emits and returns its organizer set, or an
 * empty set when absent.
 */
package com.callevik.android.features.eventdetail.domain.usecase

import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

public class GetOrganizerBookmarks(
    private val bookmarks: BookmarksRepository
) {
    public suspend operator fun invoke(): Set<String> {
        // Collection stops after that first emission, so later bookmark changes are not seen.
        return bookmarks.observeBookmarks()
            .distinctUntilChanged()
            .first()[BookmarkType.ORGANIZER].orEmpty()
    }
}

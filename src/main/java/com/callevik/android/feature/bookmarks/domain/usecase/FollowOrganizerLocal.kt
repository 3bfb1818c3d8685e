package com.callevik.android.feature.bookmarks.domain.usecase

import com.callevik.android.analytics.Analytics
import com.callevik.android.feature.bookmarks.domain.model.BookmarkError
import com.callevik.android.language.core.Either

/**
 * Follows an organizer in the local bookmarks; fails with [BookmarkError] when it can't.
 */
interface FollowOrganizerLocal {
    suspend operator fun invoke(id: String, category: Analytics.Category): Either<BookmarkError, Unit>
}

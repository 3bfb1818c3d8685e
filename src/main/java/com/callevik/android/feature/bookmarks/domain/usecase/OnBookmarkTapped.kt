package com.callevik.android.feature.bookmarks.domain.usecase

import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel

/**
 * Handles a tap on a save/follow button: save is the new state the user asked for.
 */
interface OnBookmarkTapped {
    suspend operator fun invoke(model: BookmarkModel, category: BookmarkCategory, save: Boolean)
}

package com.callevik.android.feature.bookmarks.domain.usecase

import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel

/**
 * Save/follow taps coming from React Native screens, which have no hosting MainActivity.
 */
interface OnBookmarkTappedReactNative {
    suspend operator fun invoke(model: BookmarkModel, category: BookmarkCategory, save: Boolean)
}

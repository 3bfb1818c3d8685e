/*
 * Handles a React Native bookmark tap by recording the save or unsave through DeferredSaveUtils.
 * The work runs on an injected dispatcher, so callers may invoke it from any coroutine context and
 * stay suspended until it finishes.
 */
package com.callevik.attendee.legacy.bridge.bookmarks.domain

import android.content.Context
import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.feature.bookmarks.domain.usecase.OnBookmarkTappedReactNative
import com.callevik.attendee.legacy.bindings.bookmarks.di.toAnalyticsCategory
import com.callevik.attendee.legacy.common.utilities.DeferredSaveUtils
import com.callevik.auth.Authentication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OnBookmarkTappedReactNativeImpl(
    private val context: Context,
    private val deferredSaveUtils: DeferredSaveUtils,
    private val authentication: Authentication,
    private val coroutineDispatcher: CoroutineDispatcher,
) : OnBookmarkTappedReactNative {
    override suspend operator fun invoke(
        model: BookmarkModel,
        category: BookmarkCategory,
        save: Boolean,
    ) {
        // withContext moves markSaved onto the injected dispatcher and returns only after it
        // completes.
        withContext(coroutineDispatcher) {
            // The bookmark category is mapped to its analytics category before saving, and save is
            // passed through unchanged.
            deferredSaveUtils.markSaved(
                context, authentication, model, category.toAnalyticsCategory(),
                save, null,
            )
        }
    }
}

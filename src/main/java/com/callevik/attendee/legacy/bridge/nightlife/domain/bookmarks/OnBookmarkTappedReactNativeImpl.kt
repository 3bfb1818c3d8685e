/*
 * Records a bookmark save or unsave by handing it to DeferredSaveUtils.markSaved on an injected
 * dispatcher. The incoming BookmarkCategory is converted with toAnalyticsCategory first. The
 * context and authentication held since construction are passed along on every call.
 */
package com.callevik.attendee.legacy.bridge.nightlife.domain.bookmarks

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

    override suspend fun invoke(model: BookmarkModel, category: BookmarkCategory, save: Boolean) {
        // markSaved runs on coroutineDispatcher while the caller suspends until it returns, and
        // any exception it throws propagates back to the caller.
        withContext(coroutineDispatcher) {
            // This path never supplies an origin label, so eventOriginLabel is always null here.
            deferredSaveUtils.markSaved(
                context = context,
                authentication = authentication,
                bookmarkModel = model,
                bookmarkCategory = category.toAnalyticsCategory(),
                saved = save,
                eventOriginLabel = null,
            )
        }
    }
}

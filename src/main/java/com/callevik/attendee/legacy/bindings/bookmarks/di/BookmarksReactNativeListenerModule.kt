package com.callevik.attendee.legacy.bindings.bookmarks.di

import android.content.Context
import com.callevik.android.feature.bookmarks.domain.usecase.OnBookmarkTappedReactNative
import com.callevik.attendee.legacy.bridge.bookmarks.domain.OnBookmarkTappedReactNativeImpl
import com.callevik.attendee.legacy.common.utilities.DeferredSaveUtils
import com.callevik.auth.Authentication
import kotlinx.coroutines.CoroutineDispatcher

internal class BookmarksReactNativeListenerModule {

    /**
     * Only wires the given dependencies into OnBookmarkTappedReactNativeImpl in constructor order.
     * The dispatcher is the one passed in by the caller, not one picked here.
     */
    fun provideOnBookmarkTappedNew(
        context: Context,
        deferredSaveUtils: DeferredSaveUtils,
        authentication: Authentication,
        dispatcher: CoroutineDispatcher,
    ): OnBookmarkTappedReactNative = OnBookmarkTappedReactNativeImpl(
        context,
        deferredSaveUtils,
        authentication,
        dispatcher
    )

}

/*
 * Supplies the app-wide OnBookmarkTappedReactNative, built as OnBookmarkTappedReactNativeImpl from
 * the application context, DeferredSaveUtils, Authentication and the IO dispatcher.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di

import android.content.Context
import com.callevik.android.di.IoDispatcher
import com.callevik.android.feature.bookmarks.domain.usecase.OnBookmarkTappedReactNative
import com.callevik.attendee.legacy.bridge.bookmarks.domain.OnBookmarkTappedReactNativeImpl
import com.callevik.attendee.legacy.common.utilities.DeferredSaveUtils
import com.callevik.auth.Authentication
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
internal class BookmarksReactNativeListenerModule {

    @Provides
    fun provideOnBookmarkTappedNew(
        @ApplicationContext context: Context,
        deferredSaveUtils: DeferredSaveUtils,
        authentication: Authentication,
        @IoDispatcher dispatcher: CoroutineDispatcher,
    ): OnBookmarkTappedReactNative = OnBookmarkTappedReactNativeImpl(
        context,
        deferredSaveUtils,
        authentication,
        dispatcher
    )

}

/*
 * Wires the bookmark data layer for Hilt: BookmarkServiceImpl is built from the Retrofit API, the
 * ApiCallProcessor and the dispatcher qualified by IoDispatcher, and both the event and user
 * repositories are built on a BookmarkService.
 */
package com.callevik.android.feature.bookmarks.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.feature.bookmarks.data.BookmarkService
import com.callevik.android.feature.bookmarks.data.BookmarkServiceImpl
import com.callevik.android.feature.bookmarks.data.api.BookmarkApi
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkEventsRepository
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository
import com.callevik.android.network.processor.ApiCallProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
internal object BookmarksModule {

    /**
     * The IoDispatcher qualifier selects which CoroutineDispatcher binding is injected; without it
     * Dagger would look for an unqualified dispatcher.
     */
    @Provides
    fun provideBookmarksEventsService(
        api: BookmarkApi,
        apiCallProcessor: ApiCallProcessor,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): BookmarkService = BookmarkServiceImpl(
        api = api,
        apiCallProcessor = apiCallProcessor,
        coroutineDispatcher = dispatcher,
    )

    /**
     * Unscoped, so each repository request may receive its own service instance rather than one
     * shared between them.
     */
    @Provides
    fun provideBookmarksEventRepository(service: BookmarkService): BookmarkEventsRepository =
        BookmarkEventsRepository(service = service)

    @Provides
    fun provideBookmarksUserRepository(service: BookmarkService): BookmarkUserRepository =
        BookmarkUserRepository(service = service)
}

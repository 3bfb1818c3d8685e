/*
 * Hilt singleton module that adapts the shared bookmarks repository to the search feature's
 * observe-bookmarks use case. Every emission of the repository's flow is re-keyed from bookmark
 * types to search bookmark types, keeping each set of ids as is.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di.search

import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import com.callevik.android.features.search.domain.usecase.ObserveBookmarks
import com.callevik.android.features.search.domain.usecase.SearchBookmarkType

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Module
@InstallIn(SingletonComponent::class)
class SearchBookmarksRepositoryModule {
    @Provides
    fun provideSearchBookmarksRepository(
        bookmarksRepository: BookmarksRepository,
    ): ObserveBookmarks = object : ObserveBookmarks {
        // The destructured entry gives its key; each key maps to a distinct search type, so
        // mapKeys drops no entries.
        override fun invoke(): Flow<Map<SearchBookmarkType, Set<String>>> =
            bookmarksRepository.observeBookmarks().map { bookmarks ->
                bookmarks.mapKeys { (bookmarkType) ->
                    when (bookmarkType) {
                        // With no else branch, the compiler requires every BookmarkType value to
                        // be covered here, so a new type needs a matching search type.
                        BookmarkType.ORGANIZER -> SearchBookmarkType.ORGANIZER
                        BookmarkType.EVENT -> SearchBookmarkType.EVENT
                    }
                }
            }
    }
}

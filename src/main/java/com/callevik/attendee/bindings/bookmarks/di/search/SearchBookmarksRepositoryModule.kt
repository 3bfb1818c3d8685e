/*
 * Adapts the shared bookmarks repository to the search feature's ObserveBookmarks. Each map the
 * repository emits is rebuilt with its keys translated to SearchBookmarkType, and the value
 * collections pass through unchanged.
 */
package com.callevik.attendee.bindings.bookmarks.di.search

import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import com.callevik.android.features.search.domain.usecase.ObserveBookmarks
import com.callevik.android.features.search.domain.usecase.SearchBookmarkType
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.flow.map

@Module
class SearchBookmarksRepositoryModule {
    /**
     * As a singleton, every consumer shares this one adapter.
     */
    @Provides
    @Singleton
    fun provideSearchBookmarksRepository(
        bookmarksRepository: BookmarksRepository,
    ): ObserveBookmarks =
        ObserveBookmarks {
            bookmarksRepository.observeBookmarks().map {
                it.map { (type, values) ->
                    when(type){
                        BookmarkType.EVENT -> SearchBookmarkType.EVENT
                        BookmarkType.ORGANIZER -> SearchBookmarkType.ORGANIZER
                    } to values
                }.toMap()
            }
        }
}

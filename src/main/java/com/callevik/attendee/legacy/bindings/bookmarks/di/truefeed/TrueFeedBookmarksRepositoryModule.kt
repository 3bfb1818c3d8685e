/*
 * Adapts the bookmarks feature's repository to the TrueFeed BookmarksRepository interface in the
 * app-wide Hilt graph. The returned object forwards observeBookmarks and rewrites the keys of each
 * emitted map from one BookmarkType enum to the other, leaving the ID sets as they are.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di.truefeed

import com.callevik.android.features.truefeed.domain.repository.BookmarkType
import com.callevik.android.features.truefeed.domain.repository.BookmarksRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Module
@InstallIn(SingletonComponent::class)
class TrueFeedBookmarksRepositoryModule {

    @Provides
    @Reusable
    fun provideTrueFeedBookmarksRepository(
        bookmarksRepository: com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
    ): BookmarksRepository {
        return object : BookmarksRepository {
            override fun observeBookmarks(): Flow<Map<BookmarkType, Set<String>>> {
                return bookmarksRepository.observeBookmarks().map { input ->
                    input.mapKeys { (inputType, _) ->
                        val outputType = when (inputType) {
                            com.callevik.android.feature.bookmarks.domain.model.BookmarkType.EVENT -> BookmarkType.EVENT
                            com.callevik.android.feature.bookmarks.domain.model.BookmarkType.ORGANIZER -> BookmarkType.ORGANIZER
                        }
                        return@mapKeys outputType
                    }
                }
            }
        }
    }
}

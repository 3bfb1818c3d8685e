/*
 * Builds the single BookmarksRepository over SaveStateDao on the IO dispatcher and adapts it to
 * the TrueFeed feature's repository interface. The feed therefore reads the same bookmark data,
 * keyed by its own BookmarkType, with each emission remapped key by key and the id sets left
 * unchanged.
 */
package com.callevik.attendee.bindings.bookmarks.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.language.ktx.exhaustive
import com.callevik.attendee.bindings.bookmarks.BookmarkType
import com.callevik.attendee.bindings.bookmarks.BookmarksRepository
import com.callevik.attendee.database.SaveStateDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.callevik.android.features.truefeed.domain.repository.BookmarkType as TrueFeedBookmarkType
import com.callevik.android.features.truefeed.domain.repository.BookmarksRepository as TrueFeedBookmarksRepository

@Module
class BookmarksBindingModule {
    @Provides
    @Singleton
    fun provideBookmarksRepository(
        saveStateDao: SaveStateDao,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher
    ): BookmarksRepository {
        // Singleton scope means the TrueFeed adapter below wraps this same instance.
        return BookmarksRepository(
            saveStateDao = saveStateDao,
            coroutineDispatcher = coroutineDispatcher
        )
    }

    @Provides
    @Singleton
    fun provideTrueFeedBookmarksRepository(
        bookmarksRepository: BookmarksRepository
    ): TrueFeedBookmarksRepository {
        return object : TrueFeedBookmarksRepository {
            override fun observeBookmarks(): Flow<Map<TrueFeedBookmarkType, Set<String>>> {
                // Each emitted map is rebuilt with translated keys, and the Set<String> values are
                // carried over as they are.
                return bookmarksRepository.observeBookmarks().map { bookmarks ->
                    bookmarks.mapKeys { (type, _) ->
                        when (type) {
                            // The when is used as an expression, so adding a BookmarkType value
                            // without a branch here stops compilation.
                            BookmarkType.EVENT -> TrueFeedBookmarkType.EVENT
                            BookmarkType.ORGANIZER -> TrueFeedBookmarkType.ORGANIZER
                        }.exhaustive
                    }
                }
            }
        }
    }
}

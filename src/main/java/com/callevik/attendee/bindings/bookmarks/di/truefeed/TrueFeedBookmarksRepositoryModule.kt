/*
 * Exposes the shared bookmarks repository through the truefeed feature's own BookmarksRepository
 * interface. The adapter maps every emitted map so that each shared BookmarkType key becomes the
 * truefeed BookmarkType of the same name, keeping the bookmarked ids. The mapping mirrors the
 * search module's, but yields the fully qualified truefeed types.
 */
package com.callevik.attendee.bindings.bookmarks.di.truefeed

import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Module
class TrueFeedBookmarksRepositoryModule {
    @Provides
    @Singleton
    fun provideTrueFeedBookmarksRepository(
        bookmarksRepository: BookmarksRepository
    ): com.callevik.android.features.truefeed.domain.repository.BookmarksRepository =
        object : com.callevik.android.features.truefeed.domain.repository.BookmarksRepository {
            // The return type fixes the values as Set<String>, which the shared repository's
            // values must satisfy.
            override fun observeBookmarks(): Flow<Map<com.callevik.android.features.truefeed.domain.repository.BookmarkType, Set<String>>> {
                return bookmarksRepository.observeBookmarks().map {
                    // Destructuring each map entry gives its key and values; the mapped pairs are
                    // rebuilt into a new map per emission.
                    it.map { (type, values) ->
                        when (type) {
                            BookmarkType.EVENT -> com.callevik.android.features.truefeed.domain.repository.BookmarkType.EVENT
                            BookmarkType.ORGANIZER -> com.callevik.android.features.truefeed.domain.repository.BookmarkType.ORGANIZER
                        } to values
                    }.toMap()
                }
            }
        }
}

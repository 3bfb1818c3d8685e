/*
 * Provides BookmarksRepository as a thin adapter over BookmarksStorage. Observing passes the
 * storage flow straight through. Following and unfollowing both go to the same updateOrganizer
 * call and differ only in the isFollowed flag.
 */
package com.callevik.android.shared.bindings.bookmarks

import com.callevik.android.analytics.Analytics
import com.callevik.android.feature.bookmarks.data.BookmarksStorage
import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.Flow

@Module
@InstallIn(SingletonComponent::class)
class BookmarksRepositoryBindings {

    @Provides
    fun provideBookmarksRepository(
        storage: BookmarksStorage,
    ): BookmarksRepository = object : BookmarksRepository {

        // Each emission maps a bookmark type to a set of ids and is passed on without filtering.
        override fun observeBookmarks(): Flow<Map<BookmarkType, Set<String>>> {
            return storage.observeBookmarks()
        }

        // The id and category go to storage unchanged; only isFollowed = true marks this as a
        // follow.
        override suspend fun followOrganizer(id: String, category: Analytics.Category) {
            storage.updateOrganizer(id = id, isFollowed = true, category = category)
        }

        override suspend fun unfollowOrganizer(id: String, category: Analytics.Category) {
            storage.updateOrganizer(id = id, isFollowed = false, category = category)
        }
    }
}

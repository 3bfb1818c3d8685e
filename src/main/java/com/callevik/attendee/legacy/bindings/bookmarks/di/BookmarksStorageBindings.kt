/*
 * Backs the bookmarks feature with the legacy attendee database. Saved rows from SaveStateDao are
 * streamed as a map from BookmarkType to sets of ids. Following or unfollowing an organizer
 * updates both its cached destination profile and its save state.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di

import com.callevik.android.analytics.Analytics
import com.callevik.android.di.IoDispatcher
import com.callevik.android.feature.bookmarks.data.BookmarksStorage
import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.database.DestinationProfileDao
import com.callevik.attendee.legacy.database.SaveState
import com.callevik.attendee.legacy.database.SaveStateDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Module
@InstallIn(SingletonComponent::class)
internal class BookmarksStorageBindings {

    @Provides
    fun provideDestinationProfileDao(): DestinationProfileDao {
        // Read from the process-wide AttendeeRoom.instance rather than built here.
        return AttendeeRoom.instance.destinationProfileDao
    }

    @Provides
    fun provideBookmarksStorage(
        saveStateDao: SaveStateDao,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        profileDao: DestinationProfileDao
    ): BookmarksStorage {
        return object : BookmarksStorage {
            override fun observeBookmarks(): Flow<Map<BookmarkType, Set<String>>> {
                // Each emitted SaveState list is split into two sets, and null ids are dropped, so
                // a row can add to either set, both or neither. For example, rows (e1, null),
                // (null, o7) and (e1, null) give EVENT {e1} and ORGANIZER {o7}.
                // distinctUntilChanged skips a map equal to the last one, and flowOn runs the
                // query and the mapping on the IO dispatcher.
                return saveStateDao.observeBookmarkedObjects()
                    .map { list: List<SaveState> ->
                        mapOf(
                            BookmarkType.EVENT to list.mapNotNull { it.eventId }.toSet(),
                            BookmarkType.ORGANIZER to list.mapNotNull { it.organizerId }.toSet(),
                        )
                    }
                    .distinctUntilChanged()
                    .flowOn(dispatcher)
            }

            override suspend fun updateOrganizer(id: String, isFollowed: Boolean, category: Analytics.Category) {
                val destinationProfile = profileDao.getDestinationProfile(id)
                // A missing profile is not created, so only the save state below records the
                // follow.
                if (destinationProfile != null) {
                    profileDao.insert(
                        destinationProfile.copy(isFollowedByYou = isFollowed)
                    )
                }

                saveStateDao.markFollowed(id, "organizer", isFollowed, category)
            }
        }
    }

}

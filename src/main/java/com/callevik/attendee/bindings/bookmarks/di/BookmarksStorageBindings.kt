/*
 * Dagger module that provides the Room DestinationProfileDao and a BookmarksStorage built on
 * SaveStateDao and that profile DAO. Reads regroup the rows from observeBookmarkedObjects into
 * event-id and organizer-id sets on the IO dispatcher. updateOrganizer writes the follow flag both
 * to any stored destination profile and to the save-state table.
 */
package com.callevik.attendee.bindings.bookmarks.di

import com.callevik.android.di.IoDispatcher
import com.callevik.android.feature.bookmarks.data.BookmarksStorage
import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.DestinationProfileDao
import com.callevik.attendee.database.SaveStateDao
import com.callevik.models.destination.DestinationProfile
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Module
class BookmarksStorageBindings {

    /**
     * The DAO comes from the AttendeeRoom singleton rather than from the graph.
     */
    @Provides
    fun provideDestinationProfileDao(): DestinationProfileDao =
        AttendeeRoom.getInstance()
            .destinationProfileDao

    @Provides
    fun provideBookmarksStorage(
        saveStateDao: SaveStateDao,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        profileDao: DestinationProfileDao,
    ): BookmarksStorage =
        object : BookmarksStorage {
            // flowOn runs the DAO query and the mapping on the IO dispatcher. distinctUntilChanged
            // drops emissions whose two id sets equal the previous ones.
            override fun observeBookmarks(): Flow<Map<BookmarkType, Set<String>>> =
                saveStateDao
                    .observeBookmarkedObjects()
                    .map {
                        // Each row adds its non-null eventId and organizerId, so rows (e1, null)
                        // and (null, o1) give EVENT={e1} and ORGANIZER={o1}.
                        mapOf(
                            BookmarkType.EVENT to it.mapNotNull { it.eventId }.toSet(),
                            BookmarkType.ORGANIZER to it.mapNotNull { it.organizerId }.toSet()
                        )
                    }
                    .distinctUntilChanged()
                    .flowOn(dispatcher)

            override suspend fun updateOrganizer(id: String, isFollowed: Boolean) {
                // Only an existing profile is updated. If none is stored, the insert is skipped,
                // but the save-state write below still runs.
                profileDao
                    .getDestinationProfile(id)
                    ?.copy(isFollowed = isFollowed)
                    ?.let {
                        profileDao
                            .insert(it)
                    }

                saveStateDao
                    .markFollowed(
                        entityId = id,
                        entityType = "organizer",
                        followed = isFollowed
                    )
            }
        }
}

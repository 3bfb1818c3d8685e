/*
 * Turns the DAO's stream of bookmarked rows into sets of ids for each bookmark type, computed on
 * the injected dispatcher.
 */
package com.callevik.attendee.bindings.bookmarks

import com.callevik.attendee.database.SaveStateDao

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Data repository to load all bookmarked data.
 */
class BookmarksRepository(
    private val saveStateDao: SaveStateDao,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * A row may carry both ids. Nulls are skipped and repeats collapse, so rows (e1, null) and
     * (e1, o2) give EVENT={e1} and ORGANIZER={o2}. Both keys are always present, and a map equal
     * to the last one is not emitted again.
     */
    fun observeBookmarks(): Flow<Map<BookmarkType, Set<String>>> {
        return saveStateDao.observeBookmarkedObjects()
            .map { list ->
                mapOf(
                    BookmarkType.EVENT to list.mapNotNull { it.eventId }.toSet(),
                    BookmarkType.ORGANIZER to list.mapNotNull { it.organizerId }.toSet(),
                )
            }
            .distinctUntilChanged()
            .flowOn(dispatcher)
    }
}

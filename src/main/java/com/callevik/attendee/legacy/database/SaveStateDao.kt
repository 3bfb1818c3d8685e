package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.callevik.android.analytics.Analytics

import kotlinx.coroutines.flow.Flow

@Dao
abstract class SaveStateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(states: List<SaveState>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveState(state: SaveState)

    /**
     * The flow emits a new list whenever the save_state table changes.
     */
    @Query("SELECT * FROM save_state WHERE state = 1")
    abstract fun observeBookmarkedObjects(): Flow<List<SaveState>>

    fun markFollowed(
        id: String,
        type: String,
        followed: Boolean,
        category: Analytics.Category?
    ) {
        // Only "user" and "organizer" are accepted; any other type throws before anything is
        // written.
        val save = when (type) {
            "user" -> SaveState.forUser(userId = id, state = followed, category = category)
            "organizer" -> SaveState.forOrganizer(
                organizerId = id,
                state = followed,
                isPushed = false,
                category = category
            )
            else -> throw AssertionError("bad profile type $type")
        }
        saveState(save)
    }

    /**
     * Ordered by id, so pending changes are sent in the order they were made.
     */
    @Query("SELECT * FROM save_state WHERE pushed = 0 ORDER BY id")
    abstract fun pendingSavedState(): List<SaveState>

    @Query("DELETE FROM save_state")
    abstract fun deleteAllState()

    @Query("UPDATE save_state SET pushed = :pushed where id in (:ids)")
    @Transaction
    abstract fun markPushed(ids: List<Int>, pushed: Boolean)

    /**
     * Only pushed event rows are deleted, so local changes not yet sent survive; rows for users
     * and organizers are untouched.
     */
    @Query("DELETE FROM save_state WHERE event_id NOT IN (:eventIds) AND event_id IS NOT NULL AND pushed = 1")
    abstract fun keepOnlySomeEvents(eventIds: List<String?>)

    /**
     * Same rule for organizers: unpushed rows and rows without an organizer id are kept.
     */
    @Query("DELETE FROM save_state WHERE organizer_id NOT IN (:organizerIds) AND organizer_id IS NOT NULL AND pushed = 1")
    abstract fun keepOnlySomeOrganizers(organizerIds: List<String?>)

    /**
     * How many organizers are followed here, pushed or not.
     */
    @Query("SELECT COUNT(*) FROM save_state WHERE organizer_id IS NOT NULL AND state = 1")
    abstract fun countSavedOrganizers(): androidx.lifecycle.LiveData<Int>
}

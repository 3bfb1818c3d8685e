package com.callevik.attendee.legacy.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.callevik.android.analytics.Analytics
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.profile.DestinationProfile

import kotlinx.coroutines.flow.Flow

@Dao
abstract class SaveStateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(states: List<SaveState>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveState(state: SaveState)

    /**
     * A null event counts as not saved. A local row overrides the event's own isSaved flag; without
     * one the event's flag is used.
     */
    fun isSaved(event: DestinationEvent?): Boolean {
        if (event == null) {
            return false
        }
        return stateForEvent(event.publicObjectId) ?: event.isSaved
    }

    @Query("SELECT state FROM save_state WHERE event_id = :eventId")
    abstract fun stateForEvent(eventId: String?): Boolean?

    /**
     * The stored follow state of a user or organizer profile (null while none is stored); a null
     * profile or profile type gives null, any other type throws.
     */
    fun isFollowed(profile: DestinationProfile?): LiveData<Boolean>? {
        return when (profile?.profileType) {
            null -> null
            "user" -> stateForUser(profile.publicObjectId)
            "organizer" -> stateForOrganizer(profile.publicObjectId)
            else -> throw AssertionError("bad profile type $profile")
        }
    }

    @Query("SELECT state FROM save_state WHERE user_id = :userId")
    abstract fun stateForUser(userId: String?): LiveData<Boolean>

    @Query("SELECT state FROM save_state WHERE organizer_id = :organizerId")
    abstract fun stateForOrganizer(organizerId: String?): LiveData<Boolean>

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

    @Query("SELECT * FROM save_state WHERE pushed = 1")
    abstract fun pushedStates(): List<SaveState>

    /**
     * Deletes the rows one by one by their id, so any number of rows fits.
     */
    @Delete
    abstract fun delete(states: List<SaveState>)

    /**
     * How many organizers are followed here, pushed or not.
     */
    @Query("SELECT COUNT(*) FROM save_state WHERE organizer_id IS NOT NULL AND state = 1")
    abstract fun countSavedOrganizers(): androidx.lifecycle.LiveData<Int>

    /** An event with tickets and its start, as the tickets lists read it; startTime may be null. */
    data class EventIdAndDate(var eventId: String, var startDate: String, var startTime: String?, var count: Int)
}

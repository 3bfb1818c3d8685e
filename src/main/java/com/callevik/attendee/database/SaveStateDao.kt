/*
 * Keeps saved events and followed users or organizers as an append-only log of SaveState rows and
 * answers state questions from it. Writers such as markSaved and markFollowed insert new rows with
 * fresh ids, and the event lookup takes the highest id, so the latest write wins. New rows start
 * unpushed: pendingSavedState lists them and markPushed flags them. The keepOnlySome queries prune
 * rows whose id is missing from a given list.
 */
package com.callevik.attendee.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SaveStateDao {

    /**
     * The newest stored row decides; with no row, the event's own isSaved flag is used, and a null
     * event gives false.
     */
    fun isSaved(event: DestinationEvent?): Boolean {
        if (event == null) {
            return false
        }
        val state = stateForEventInternal(event.publicObjectId)
        return state?.state ?: event.isSaved
    }

    /**
     * Unlike the event overload, having no stored row gives false.
     */
    fun isSaved(eventId: String): Boolean {
        val state = stateForEventInternal(eventId)
        return state?.state ?: false
    }

    /**
     * A null profile or type gives null; any type other than user or organizer throws
     * AssertionError.
     */
    fun isFollowed(profile: DestinationProfile?): LiveData<SaveState?>? {
        return when (profile?.profileType) {
            null -> null
            "user" -> stateForUserInternal(profile?.publicObjectId)
            "organizer" -> stateForOrganizerInternal(profile?.publicObjectId)
            else -> throw AssertionError("bad profile type $profile")
        }
    }

    fun markFollowed(id: String, type: String, followed: Boolean) {
        val state = when (type) {
            "user" -> SaveState.forUser(id, followed)
            "organizer" -> SaveState.forOrganizer(id, followed)
            else -> throw AssertionError("bad profile type $type")
        }
        // Appends a new row each call; the single-row follow lookups then return whichever
        // row SQLite yields first.
        saveState(state)
    }

    abstract fun observeBookmarkedObjects(): Flow<List<SaveState>>

    /**
     * Returns a list of IDs and dates for the saved events that occur today or later.
     */
    fun presentVisibleSavedEventIds(): LiveData<List<EventIdAndDate>> {
        // Today is taken in the device's default time zone. The zero-padded yyyy-MM-dd form with
        // Locale.US digits lets the query compare dates as strings, so events dated today are
        // included.
        val dateGregorianCalendar = GregorianCalendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val formattedDate: String = simpleDateFormat.format(dateGregorianCalendar.time)
        return visibleSavedEventIds(formattedDate)
    }

    /**
     * GROUP BY folds repeated save rows for the same event, date and time into one result row.
     */
    @Query(
        """select
                  saved.eventId as eventId, vevent.date as startDate, vevent.time as startTime,
                  vevent.count as count
                  from SaveState saved
                  inner join VisibleEvents vevent on vevent.id = saved.eventId
                  where vevent.date >= :startDate
                  group by eventId, startDate, startTime
                  order by startDate asc, startTime asc"""
    )
    abstract fun visibleSavedEventIds(startDate: String): LiveData<List<EventIdAndDate>>

    @Query("select * from SaveState where eventId = :eventId order by id desc LIMIT 1")
    abstract fun stateForEventInternal(eventId: String?): SaveState?

    @Query(
        "select count(*) from SaveState where pushed is 0"
                + " and organizerId is not null and state is 1"
    )
    /**
     * Counts organizer rows that are followed and still unpushed.
     */
    abstract fun countSavedPushedOrganizers(): LiveData<Int?>?

    @Query("select count(*) from SaveState where organizerId is not null and state is 1")
    abstract fun countSavedOrganizers(): LiveData<Int?>?

    @Query("select * from SaveState where userId = :userId")
    abstract fun stateForUserInternal(userId: String?): LiveData<SaveState?>?

    @Query("select * from SaveState where organizerId = :organizerId")
    abstract fun stateForOrganizerInternal(organizerId: String?): LiveData<SaveState?>?

    @Query("select * from SaveState where pushed is 0")
    abstract fun pendingSavedState(): List<SaveState?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(states: List<SaveState?>?)

    /**
     * pushed is false so that pendingSavedState picks this change up.
     */
    fun markSaved(event: DestinationEvent, saved: Boolean) {
        saveState(SaveState.forEvent(event.publicObjectId, saved, false))
    }

    /**
     * With no conflict strategy and a null id, each call appends a row.
     */
    @Insert
    abstract fun saveState(state: SaveState?)

    /**
     * Rows with a null organizerId are judged by userId instead. Rows where both are null are
     * never matched, because NOT IN on NULL is not true.
     */
    @Query("delete from SaveState where organizerId not in (:organizerIds) or (organizerId is null and userId not in (:organizerIds))")
    abstract fun keepOnlySomeOrganizers(organizerIds: List<String?>?)

    /**
     * Rows with a null eventId, such as follow rows, survive for the same NULL reason.
     */
    @Query("delete from SaveState where eventId not in (:eventIds)")
    abstract fun keepOnlySomeEvents(eventIds: List<String?>?)

    @Query("delete from savestate where 0=0")
    abstract fun deleteAllState()

    /**
     * Ids that are not present in the table are simply ignored.
     */
    @Query("update SaveState set pushed = :pushed where id in (:ids)")
    abstract fun markPushed(ids: List<Int?>?, pushed: Boolean)

    data class EventIdAndDate(var eventId: String, var startDate: String, var startTime: String?, var count: Int)
}

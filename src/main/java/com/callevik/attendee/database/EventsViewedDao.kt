/*
 * Reads EventsViewed rows newest-first by dateViewed, either all of them or capped by a limit. It
 * also looks rows up by eventId and exposes the oldest row and the row count. Rows are added and
 * removed one entity at a time, and deleteAll clears the table.
 */
package com.callevik.attendee.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.callevik.models.event.EventsViewedEntity

@Dao
interface EventsViewedDao {
    @get:Query("SELECT * FROM EventsViewed order by dateViewed DESC")
    val all: List<EventsViewedEntity?>?

    @Query("SELECT * FROM EventsViewed order by dateViewed DESC LIMIT :numberOfItemsToReturn")
    fun recentHistory(numberOfItemsToReturn: Int): List<EventsViewedEntity?>?

    @Query("SELECT * FROM EventsViewed where eventId = :eventId")
    fun getEventById(eventId: String?): EventsViewedEntity?

    @Query("SELECT * FROM EventsViewed where eventId = :eventId")
    fun hasViewedEvent(eventId: String?): Boolean

    /**
     * Sorting ascending with LIMIT 1 yields the row with the earliest dateViewed; an empty table
     * gives null.
     */
    @Query("SELECT * FROM EventsViewed order by dateViewed asc limit 1")
    fun getOldestEntry(): EventsViewedEntity?

    @Query("delete from EventsViewed")
    fun deleteAll()

    /**
     * No conflict strategy is set, so Room's default ABORT applies and a constraint conflict fails
     * the insert instead of replacing the row.
     */
    @Insert
    fun insert(eventViewed: EventsViewedEntity?)

    @Delete
    fun delete(eventViewed: EventsViewedEntity?)

    /**
     * COUNT(eventId) skips rows whose eventId is null.
     */
    @Query("SELECT COUNT(eventId) FROM EventsViewed")
    fun getCount(): Int
}

package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Query
import com.callevik.legacy.models.event.EventsViewedEntity

@Dao
interface EventsViewedDao {
    /**
     * Deletes all viewed events from the database.
     */
    @Query("DELETE FROM events_viewed")
    fun deleteAll()

    /**
     * The latest views first (the generated id grows with each insert), at most the given number.
     */
    @Query("SELECT * FROM events_viewed ORDER BY eventsViewedDatabaseId DESC LIMIT :numberOfItemsToReturn")
    fun recentHistory(numberOfItemsToReturn: Int): List<EventsViewedEntity>
}

package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Query

@Dao
interface EventsViewedDao {
    /**
     * Deletes all viewed events from the database.
     */
    @Query("DELETE FROM events_viewed")
    fun deleteAll()
}

package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Query

/**
 * Only clears the search locations table.
 */
@Dao
abstract class CallevikLocationDao {

    @Query("DELETE FROM search_locations")
    abstract fun deleteAll()
}

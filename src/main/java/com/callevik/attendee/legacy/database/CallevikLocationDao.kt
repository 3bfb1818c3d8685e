package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.callevik.legacy.models.search.CallevikLocation
import java.util.Date
import androidx.room.Query

/**
 * Only clears the search locations table.
 */
@Dao
abstract class CallevikLocationDao {

    @Query("DELETE FROM search_locations")
    abstract fun deleteAll()

    /**
     * Adds a location for recency matching, with its last used date set to now (the picker's
     * call; from the older copy of this DAO).
     */
    fun addSearchLocation(location: CallevikLocation) {
        location.lastUsed = Date()
        addSearchLocationInternal(location)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addSearchLocationInternal(location: CallevikLocation)

    /** The most recently used location. */
    @Query("SELECT * FROM search_locations ORDER BY last_used DESC LIMIT 1")
    abstract fun lastSelectedLocation(): CallevikLocation?
}

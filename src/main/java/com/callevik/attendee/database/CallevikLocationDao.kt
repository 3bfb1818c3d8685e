package com.callevik.attendee.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.models.search.CallevikLocation
import java.util.Date

@Dao
abstract class CallevikLocationDao {

    /**
     * Adds an [CallevikLocation] to the db for recency matching,
     *  sets the last used date based on current system time.
     * @param location last known [CallevikLocation] by a user
     */
    fun addSearchLocation(location: CallevikLocation) {
        // The timestamp is set here, so re-adding an existing location moves it to the front of
        // the recency queries.
        location.lastUsed = Date()
        addSearchLocationInternal(location)
    }

    /**
     * REPLACE overwrites a row with the same key instead of failing, refreshing its lastUsed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addSearchLocationInternal(location: CallevikLocation?)

    /**
     * Returns the most recently used location.
     */
    @Query("SELECT * FROM CallevikLocation  ORDER BY  lastUsed DESC LIMIT 1")
    abstract fun lastSelectedLocation(): CallevikLocation?

    /**
     * @return a list of the most recent [CallevikLocation]s.
     * Sorted from the most recent date to the least recent date.
     */
    @Query("SELECT * FROM CallevikLocation  ORDER BY lastUsed DESC LIMIT 10")
    abstract fun recentSearchLocations(): List<CallevikLocation?>

    /**
     * Clears every stored location, including the one lastSelectedLocation would return.
     */
    @Query("delete from CallevikLocation")
    abstract fun deleteAll()
}

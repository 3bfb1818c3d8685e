package com.callevik.attendee.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.callevik.models.search.SearchLocation
import java.util.Date

@Dao
abstract class SearchLocationDao {

    /**
     * Adds a place to the list of stored places.
     */
    @Insert
    abstract fun addSearchLocationInternal(location: SearchLocation)

    /**
     * The timestamp is set here, before insert, so recentSearchLocations orders this entry first.
     */
    fun addSearchLocation(location: SearchLocation) {
        location.lastUsed = Date()
        addSearchLocationInternal(location)
    }

    /**
     * Returns the most recently used places.
     * @return a list of places
     */
    @Query("Select * from SearchLocation order by last_used desc")
    abstract fun recentSearchLocations(): List<SearchLocation>

    /**
     * Deletes all records from the table.
     */
    @Query("DELETE FROM SearchLocation")
    abstract fun deleteAll()

}

package com.callevik.attendee.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.models.search.CallevikLocation
import com.callevik.models.search.SearchKeyword

@Dao
abstract class SearchKeywordDao {

    /**
     * Saves a search query string to the db.
     *
     * @param keyword  text to persist
     * @param location optional location
     */
    fun saveKeywordToDb(keyword: String, location: CallevikLocation?) {
        // A null id lets Room assign a new key, so every save is a new row.
        addSearchKeyword(SearchKeyword(null, keyword, location))
    }

    /**
     * REPLACE only matters when the keyword already carries an existing id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addSearchKeyword(keyword: SearchKeyword?)

    /**
     * Get the most recent [SearchKeyword]s, most recent entry first.
     * @param numberOfItemsToReturn How many items to return at most.
     * @return up to [numberOfItemsToReturn] keywords ordered by most recent entry first.
     */
    @Query("SELECT * FROM SearchKeyword order by timeStamp DESC LIMIT :numberOfItemsToReturn")
    abstract fun recentHistory(numberOfItemsToReturn: Int): List<SearchKeyword?>?

    @Query("SELECT * FROM SearchKeyword order by timeStamp DESC")
    abstract fun allHistory(): List<SearchKeyword?>?

    @Delete
    abstract fun deleteSearchKeyword(keyword: SearchKeyword?)

    /**
     * Removes all keyword history.
     */
    @Query("delete from SearchKeyword")
    abstract fun deleteAll()
}

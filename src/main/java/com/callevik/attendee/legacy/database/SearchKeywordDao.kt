package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.callevik.legacy.models.search.SearchKeyword

@Dao
abstract class SearchKeywordDao {

    /**
     * Ids grow with each insert, so descending id order returns the most recent keywords first, up
     * to the given count.
     */
    @Query("SELECT * FROM search_keywords ORDER BY id DESC LIMIT :numberOfItemsToReturn")
    abstract fun recentHistory(numberOfItemsToReturn: Int): List<SearchKeyword>

    @Query("DELETE FROM search_keywords")
    abstract fun deleteAll()

    /** A keyword searched again replaces its row (the keyword is unique), so it moves to the top. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addSearchKeyword(keyword: SearchKeyword)

    @Query("DELETE FROM search_keywords WHERE keyword = :keyword")
    abstract fun deleteSearchKeyword(keyword: String)
}

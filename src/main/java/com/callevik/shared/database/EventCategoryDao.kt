/*
 * Room DAO for the event_category table; its only operation empties the table.
 */
package com.callevik.shared.database

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class EventCategoryDao {
    companion object {
        private val CACHE_LOCK = Any()
    }

    @Query("DELETE FROM event_category")
    abstract fun deleteAll()

}

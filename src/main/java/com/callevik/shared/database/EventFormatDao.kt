/*
 * Room DAO for the event_format table; its only operation empties the table.
 */
package com.callevik.shared.database

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class EventFormatDao {

    companion object {
        private val CACHE_LOCK = Any()
    }

    @Query("DELETE FROM event_format")
    abstract fun deleteAll()

}

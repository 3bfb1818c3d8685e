package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Query

@Dao
interface CollectionDao {
    /**
     * Deletes all of the collections from the database.
     */
    @Query("DELETE FROM collection")
    fun deleteAll()
}

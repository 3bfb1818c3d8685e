package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class OrganizationDao {
    /**
     * Deletes all organizations from the database.
     * This removes all entries in the organization storage.
     */
    @Query("DELETE FROM organizations")
    abstract fun deleteAll()
}
